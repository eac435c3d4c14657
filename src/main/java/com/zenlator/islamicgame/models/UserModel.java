/*
 * Room entity holding a user's id, name, email, points and score. It implements Serializable, so
 * it can be passed in serialized form.
 */
package com.zenlator.islamicgame.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.io.Serializable;

@Entity
public class UserModel implements Serializable {
    /**
     * The primary key does not set autoGenerate, so the caller must supply a distinct id before
     * inserting.
     */
    @PrimaryKey
    public long id;
    public String name;
    public String email;
    public int points;
    public int score;

    public UserModel(long id, String name, String email, int points, int score){

        this.id = id;
        this.name = name;
        this.email = email;
        this.points = points;
        this.score = score;
    }

}
