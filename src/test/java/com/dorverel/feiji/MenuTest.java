/*
 * Drives the main menu's side panels. Help and about each open from their buttons and come back
 * through the back button at (440,770). Exit finishes the activity, and the music button switches
 * MyMusic.isOpen and playback together. On the main panel the device back key asks before
 * quitting, and inside help it does nothing.
 */
package com.dorverel.feiji;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.lee.planegame.music.MyMusic;
import com.me.gdxgame.menu.MenuAbout;
import com.me.gdxgame.menu.MenuControl;
import com.me.gdxgame.menu.MenuHelp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void helpAndAboutOpenAndBackReturns() {
		Phone phone = Start.menu();
		phone.tap(380, 235);
		assertTrue(Start.panel() instanceof MenuHelp);
		phone.tap(440, 770);
		assertTrue(Start.panel() instanceof MenuControl);
		phone.frames(150);
		phone.tap(380, 180);
		assertTrue(Start.panel() instanceof MenuAbout);
		phone.tap(440, 770);
		assertTrue(Start.panel() instanceof MenuControl);
	}

	@Test
	public void exitButtonEndsTheActivity() {
		Phone phone = Start.menu();
		phone.tap(380, 125);
		assertTrue(phone.activity.isFinishing());
	}

	@Test
	public void musicButtonStopsAndRestartsTheTrack() {
		Phone phone = Start.menu();
		assertTrue(MyMusic.isOpen);
		assertTrue(MyMusic.getMusic().music.isPlaying());
		phone.tap(20, 20);
		assertFalse(MyMusic.isOpen);
		assertFalse(MyMusic.getMusic().music.isPlaying());
		phone.tap(20, 20);
		assertTrue(MyMusic.isOpen);
		assertTrue(MyMusic.getMusic().music.isPlaying());
	}

	@Test
	public void backOnTheMenuAsksBeforeQuitting() {
		Phone phone = Start.menu();
		phone.back();
		Window dialog = (Window) Start.panel();
		// The dialog is given 130 frames before either of its buttons is tapped.
		phone.frames(130);
		// No closes the dialog and the game goes on
		phone.tap(dialog.getX() + dialog.getWidth() - 20, dialog.getY() + 20);
		assertTrue(Start.panel() instanceof MenuControl);
		assertFalse(phone.activity.isFinishing());
		// The second back press reuses the first dialog's position, and a tap 20 pixels inside its
		// left edge must quit.
		phone.back();
		phone.frames(130);
		phone.tap(dialog.getX() + 20, dialog.getY() + 20);
		assertTrue(phone.activity.isFinishing());
	}

	@Test
	public void backElsewhereInTheMenuDoesNothing() {
		Phone phone = Start.menu();
		phone.tap(380, 235);
		// Back pressed while help is open must keep help on screen and the activity running.
		phone.back();
		assertTrue(Start.panel() instanceof MenuHelp);
		assertFalse(phone.activity.isFinishing());
	}
}
