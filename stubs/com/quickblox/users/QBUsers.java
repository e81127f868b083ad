// Stand-in for QuickBlox sign-in (sign-in service not rebuilt): the id is made from the name.
package com.quickblox.users;

import com.quickblox.users.model.QBUser;

public final class QBUsers {
    public static QBUser signIn(QBUser user) {
        user.setId(user.getFullName().hashCode() & Integer.MAX_VALUE);
        return user;
    }
}
