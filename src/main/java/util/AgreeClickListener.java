/*
 * Dialog button listener that acts exactly like CancelClickListener and dismisses the dialog.
 */
package util;

public class AgreeClickListener extends CancelClickListener {
}
