import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class InGameMenuTest {
	/** Main menu, game 1, past READY into play. */
	private GameCanvas play() throws Exception {
		Phone.mainMenu();
		GameCanvas canvas=Phone.ready(0,1);
		Phone.press(canvas,Canvas.FIRE);
		Phone.tick(canvas,5);
		return canvas;
	}

	@Test
	public void softKey1OpensTheMenuThatContinuesOrLeaves() throws Exception {
		GameCanvas canvas=play();
		RockBola game=canvas.game;
		int frames=canvas.frameCounter;
		// Key code -6, soft key 1, opens the in-game menu (state 15).
		Phone.key(canvas,-6);
		assertEquals(15,RockBola.state);
		assertSame(game.menu,Phone.current());
		assertNull(canvas.background);
		// CONTINUE: the play images come back and play goes on where it stopped.
		Phone.press(game.menu,Canvas.FIRE);
		assertSame(canvas,Phone.current());
		assertNotNull(canvas.background);
		assertNotNull(canvas.upFrames[0]);
		// The host paints the canvas once as it shows it.
		assertEquals(frames+1,canvas.frameCounter);
		Phone.tick(canvas,3);
		// Each of the three paints adds one frame.
		assertEquals(frames+4,canvas.frameCounter);
		assertEquals(0,canvas.screenState);
		// MAIN MENU: the main menu, whose first entry starts game 1 again.
		Phone.key(canvas,-6);
		// DOWN selects MAIN MENU, the second entry.
		Phone.press(game.menu,Canvas.DOWN);
		Phone.press(game.menu,Canvas.FIRE);
		assertEquals(16,RockBola.state);
		assertSame(game.menu,Phone.current());
		Phone.choose(0);
		// Choosing a game sets screenState 22, and one paint takes it to 2.
		assertEquals(2,canvas.screenState);
		assertEquals(1,canvas.gameType);
	}

	@Test
	public void softKey2PausesAndResumesPlay() throws Exception {
		GameCanvas canvas=play();
		// Key code -7, soft key 2, switches pause on and off.
		Phone.key(canvas,-7);
		assertTrue(canvas.paused);
		int frames=canvas.frameCounter;
		int time=canvas.timeLeft;
		Phone.tick(canvas,30);
		// Paints while paused advance neither frames nor TIME.
		assertEquals(frames,canvas.frameCounter);
		assertEquals(time,canvas.timeLeft);
		Phone.key(canvas,-7);
		assertFalse(canvas.paused);
		Phone.tick(canvas,30);
		// After resuming, frames must grow at least once per paint.
		assertTrue(canvas.frameCounter>=frames+30);
		assertTrue(canvas.timeLeft<time);
	}

	@Test
	public void soundEntryTogglesSound() throws Exception {
		RockBola game=Phone.mainMenu();
		assertEquals(0,game.soundMode);
		Phone.choose(3);
		assertEquals(1,game.soundMode);
		// The sound entry stays selected, so one more fire switches the sound back.
		Phone.press(game.menu,Canvas.FIRE);
		assertEquals(0,game.soundMode);
		assertSame(game.menu,Phone.current());
	}
}
