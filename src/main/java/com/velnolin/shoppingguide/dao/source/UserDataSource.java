package com.velnolin.shoppingguide.dao.source;

import com.velnolin.shoppingguide.model.db.User_Info;

/** The stored user (also imported as data.source.UserDataSource: point it here). */
public interface UserDataSource {

    void deleteAll();

    /**
     * Only adds a row; call deleteAll first to keep a single user.
     */
    void insert(User_Info user);

    /** The first user matching the where clause (blank = any), or null. */
    User_Info query(String where);
}
