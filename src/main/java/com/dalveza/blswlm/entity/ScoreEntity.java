package com.dalveza.blswlm.entity;

/**
 * Law-match score; "-1" while not scored yet.
 */
public class ScoreEntity {

    private String score;

    public String getScore() {
        return score;
    }
}
