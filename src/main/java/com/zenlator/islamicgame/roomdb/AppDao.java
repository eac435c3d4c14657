/*
 * Room queries for packs and the player. Ordering by id returns packs in the order AppDatabase
 * seeded them.
 */
package com.zenlator.islamicgame.roomdb;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.zenlator.islamicgame.models.UserModel;

import java.util.List;

@Dao
public interface AppDao {
    @Query("SELECT * FROM Category ORDER BY id")
    List<Category> getCategories();

    @Query("SELECT * FROM Category WHERE isOpen = 1 ORDER BY id")
    List<Category> getOpenCategories();

    @Query("SELECT * FROM Category WHERE isOpen = 0 ORDER BY id")
    List<Category> getCloseCategories();

    @Update
    void updateCategory(Category category);

    @Query("SELECT * FROM UserModel WHERE id = :id")
    UserModel getUser(long id);

    @Insert
    void insertUser(UserModel user);

    @Update
    void updateUser(UserModel user);
}
