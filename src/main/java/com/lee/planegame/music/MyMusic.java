/*
 * A lazily created singleton that holds one looping background track and a preloaded array of
 * sound effects, all read from the internal music folder. The static isOpen flag gates both:
 * playSound and playMusic do nothing while it is false. setPlayMusic reloads the last requested
 * track id when audio is turned back on. Construction loads every sound and track 0, so the libGDX
 * audio backend must be ready before the first getMusic call.
 */
package com.lee.planegame.music;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

public class MyMusic {
	private static MyMusic mMusic;

	/**
	 * Track ids index st_MusicName: 0 and 1 are music_0 and music_1, 2 to 5 are map_0 to map_3,
	 * and 6 is restmenu.
	 */
	public static final int MUSIC_0 = 0;
	public static final int MUSIC_1 = 1;

	public static final int MUSIC_2 = 2;
	public static final int MUSIC_3 = 3;
	public static final int MUSIC_4 = 4;
	public static final int MUSIC_5 = 5;
	public static final int MUSIC_6 = 6;
	
	// 音效编号，对应 st_SoundName 中的下标
	public static final int SOUDN_0 = 0;
	public static final int SOUDN_1 = 1;
	public static final int SOUDN_2 = 2;
	public static final int SOUDN_3 = 3;
	public static final int SOUDN_4 = 4;
	public static final int SOUDN_5 = 5;
	public static final int SOUDN_6 = 6;
	public static final int SOUDN_7 = 7;
	public static final int SOUDN_8 = 8;
	public static final int SOUDN_9 = 9;
	public static final int SOUDN_10 = 10;
	public static final int SOUDN_11 = 11;
	public static final int SOUDN_12 = 12;
	

	public static boolean isOpen = true;

	Music backMusic;

	public Music music;

	private Sound sound[];

	private String st_MusicName[] = { "music_0.ogg", "music_1.ogg",
			"map_0.ogg","map_1.ogg","map_2.ogg","map_3.ogg", "restmenu.ogg",};
	private String st_SoundName[] = {"choose.ogg","eat_0.ogg","eat_1.ogg","bullet.ogg"
			,"missile.ogg","warning.ogg","startgame.ogg","boom_0.ogg","boom_1.ogg"
			,"skilltouch.ogg","lvup.ogg","xiuli.ogg","boom_2.ogg"
			}; 
	
	/**
	 * The last id passed to loadMusic, kept so setPlayMusic(true) can restore that track. The
	 * constructor sets it to 0 before any toggle.
	 */
	private int saveMusicID = -1;

	public MyMusic() {
		 initSound();
		 loadMusic(MUSIC_0);
	}

	public static MyMusic getMusic() {
		if (mMusic == null) {
			mMusic = new MyMusic();

		}

		return mMusic;
	}
	public boolean getIsOpen() {
		return isOpen;
	}

	/**
	 * Stops the current track and disposes it when a new one replaces it. While music is off only
	 * the id is recorded, and music keeps the previous, stopped instance.
	 */
	private void loadMusic(int id) {
		saveMusicID = id;
		if (music != null) {
			music.stop();
			if (isOpen) {
				music.dispose();
			}
		}
		if (isOpen) {
			music = Gdx.audio
					.newMusic(Gdx.files.internal("music/" + st_MusicName[id]));
			music.setLooping(true);
			music.setVolume(1.0f);
		}
	}

	public void PlayMusicForID(int id) {
		loadMusic(id);
		playMusic();
	}

	/**
	 * Stopping a playing track before play makes it restart from the beginning instead of
	 * continuing.
	 */
	public void playMusic() {
		if (isOpen) {
			if (music.isPlaying()) {
				music.stop();
			}
			music.play();
		}
	}

	public void setPlayMusic(boolean isPlay) {
		isOpen = isPlay;
		if (isPlay) {
			loadMusic(saveMusicID);
			playMusic();
		} else {
			// Turning music off only stops the track. It stays in music until the next
			// setPlayMusic(true) disposes and reloads it.
			music.stop();
		}
	}
	
	public void initSound()
	{
		 sound=new Sound[st_SoundName.length];
		 for(int i=0;i<sound.length;i++)
		 {
			sound[i] = Gdx.audio.newSound(Gdx.files.internal("music/" + st_SoundName[i]));
		 }	
	}
	
	public void playSound(int ID)
	{
		if(isOpen)
		{
			// Stopping first ends any earlier instance of this effect, so rapid repeats do not
			// stack.
			sound[ID].stop();
			sound[ID].play();
		}
	}

	public void removeMusic() {
		if (music != null) {
			music.dispose();
		}
		if(sound!= null)
		{
			for(int i=0;i<sound.length;i++)
			{
				sound[i].dispose();
			}
		}

	}

}
