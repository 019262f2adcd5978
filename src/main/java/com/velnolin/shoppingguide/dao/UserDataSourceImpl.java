/*
 * Keeps the user in a LitePal table: deleteAll and insert replace it, and query reads it back.
 */
package com.velnolin.shoppingguide.dao;

import com.velnolin.shoppingguide.dao.source.UserDataSource;
import com.velnolin.shoppingguide.model.db.User_Info;

import org.litepal.crud.DataSupport;

import java.util.List;

/** The user in the database (also imported as data.UserDataSourceImpl: point it here). */
public class UserDataSourceImpl implements UserDataSource {

    @Override
    public void deleteAll() {
        DataSupport.deleteAll(User_Info.class);
    }

    @Override
    public void insert(User_Info user) {
        user.save();
    }

    @Override
    public User_Info query(String where) {
        List<User_Info> users = Queries.find(User_Info.class, where, "");
        // With several matching rows only the first is returned; no match returns null.
        return users.isEmpty() ? null : users.get(0);
    }
}
