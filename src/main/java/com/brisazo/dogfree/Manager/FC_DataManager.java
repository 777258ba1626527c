/*
 * Stores a top-ten score list, a best score, a music switch and a splash counter in one libGDX
 * Preferences store. The constructor loads and sorts the list. updateRankData adds to it and
 * writes it back as "score,time" pairs joined by "&".
 */
package com.brisazo.dogfree.Manager;

import com.brisazo.dogfree.FC_Context;
import com.brisazo.dogfree.Model.FC_RankData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.assets.AssetManager;

import app.util.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FC_DataManager extends AssetManager {
	/**
	 * Kept sorted by score, highest first, and trimmed to ten entries after each update.
	 */
	private List<FC_RankData> rankDatas = new ArrayList<FC_RankData>();
	public FC_DataManager() {
		Preferences prefs = Gdx.app.getPreferences("com.RuiYou.FlyCat");
		String rankdata = prefs.getString("RankData");
		if (rankdata != null && rankdata.length() > 0) {
			rankDatas = stringToRankDatas(rankdata);
			Collections.sort(rankDatas,new Comparator<FC_RankData>() {
				@Override
				public int compare(FC_RankData o1, FC_RankData o2) {
					// Comparing o2 to o1 gives descending order, so the best score sits at index
					// 0.
					return o2.score - o1.score;
				}
			});
			Logger.print(rankdata);
		}
	}

	public int getCountPreperSplash(){
		Preferences prefs = Gdx.app.getPreferences("com.RuiYou.FlyCat");
		// Returns 0 until setCountPreperSplash has run.
		int result = prefs.getInteger("countprepersplash",0);
		return result;
	}
	public void setCountPreperSplash(){
		Preferences prefs = Gdx.app.getPreferences("com.RuiYou.FlyCat");
		int result = getCountPreperSplash();
		// Adds one to the stored count and flushes, so the count survives a restart.
		prefs.putInteger("countprepersplash",result+1);
		prefs.flush();
	}

	public boolean getMusicOn() {
		Preferences prefs = Gdx.app.getPreferences("com.RuiYou.FlyCat");
		boolean on = prefs.getBoolean("Music", true);
		// Reading the setting also pushes it into the audio manager, so this call lines playback
		// up with what was saved; the default is on.
		FC_Context.Audio_Manager.musicOn = on;
		return on;
	}

	public int getMaxScore(){
		Preferences prefs = Gdx.app.getPreferences("com.RuiYou.FlyCat");
		int max = prefs.getInteger("MaxScore", 0);
		return max;
	}

	public void setMaxScore(int s){
		Preferences prefs = Gdx.app.getPreferences("com.RuiYou.FlyCat");
		int max = prefs.getInteger("MaxScore", 0);
		// Only a strictly higher score replaces the stored best; equal or lower scores leave it
		// unchanged.
		if(s > max){
			prefs.putInteger("MaxScore", s);
			prefs.flush();
		}
	}

	public void setMusicOn(boolean on) {
		FC_Context.Audio_Manager.musicOn = on;
		Preferences prefs = Gdx.app.getPreferences("com.RuiYou.FlyCat");
		prefs.putBoolean("Music", on);
		prefs.flush();
	}

	public List<FC_RankData> getRankDatas() {
		// Returns the live list, so callers see later updates.
		return rankDatas;
	}

	private String rankDatasToString(List<FC_RankData> rds) {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < rds.size(); i++) {
			if (i == 0){
				sb.append(String.format("%s,%s", rds.get(i).score,
						rds.get(i).time));
			}
			else{
				sb.append("&");
				sb.append(String.format("%s,%s", rds.get(i).score,
						rds.get(i).time));
			}
		}
		return sb.toString();
	}

	public void updateRankData(FC_RankData rd) {
		rankDatas.add(rd);
		Collections.sort(rankDatas,new Comparator<FC_RankData>() {
			@Override
			public int compare(FC_RankData o1, FC_RankData o2) {
				return o2.score - o1.score;
			}
		});
		// Adding an eleventh entry drops the lowest-scoring one at the end.
		while(rankDatas.size() > 10){
			rankDatas.remove(rankDatas.size()-1);
		}
		
		Preferences prefs = Gdx.app.getPreferences("com.RuiYou.FlyCat");
		prefs.putString("RankData", rankDatasToString(rankDatas));
		prefs.flush();

	}

	private List<FC_RankData> stringToRankDatas(String s) {
		List<FC_RankData> rds = new ArrayList<FC_RankData>();
		// "120,a&95,b" yields two entries, score 120 with time "a" and score 95 with time "b"; a
		// non-numeric score makes parseInt throw NumberFormatException.
		String[] s0 = s.split("&");
		for (int i = 0; i < s0.length; i++) {
			String[] s1 = s0[i].split(",");
			FC_RankData rd = new FC_RankData(Integer.parseInt(s1[0]), s1[1]);
			rds.add(rd);
		}
		return rds;
	}
}
