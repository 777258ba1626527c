/*
 * Holds one ranking entry: a score with its time as text.
 */
package com.brisazo.dogfree.Model;

public class FC_RankData {
    public int score;
    public String time;

    public FC_RankData(int score, String time) {
        this.score = score;
        this.time = time;
    }
}
