/*
 * Plays game 1 from READY with seed 1: a referee hit, a held crosshair move and TIME running down
 * to GAME OVER, whose closing fire adds 10 to the score, then the scorecard and back to the main
 * menu.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class Game1Test {
	@Test
	public void playsThroughToTheScorecardAndBack() throws Exception {
		Phone.start();
		GameCanvas canvas=Phone.ready(0,1);
		assertEquals(99,canvas.timeLeft);
		assertNotNull(canvas.background);
		Phone.hitReferee(canvas);
		assertEquals(1,canvas.hits);
		Phone.tick(canvas,5);
		// The crosshair moves while an arrow is held and stops on release.
		int x=canvas.crosshairX;
		Phone.press(canvas,x<120?Canvas.RIGHT:Canvas.LEFT);
		Phone.tick(canvas,3);
		Phone.release(canvas,x<120?Canvas.RIGHT:Canvas.LEFT);
		Phone.tick(canvas,3);
		assertEquals(x<120?x+30:x-30,canvas.crosshairX);
		// TIME counts down to GAME OVER.
		int time=canvas.timeLeft;
		Phone.tick(canvas,100);
		// Ten paints take one off TIME, so 100 paints take 10.
		assertEquals(time-10,canvas.timeLeft);
		Phone.tick(canvas,time*10);
		assertEquals(0,canvas.timeLeft);
		assertEquals(1,canvas.subPhase);
		int score=canvas.score;
		Phone.press(canvas,Canvas.FIRE);
		assertEquals(score+10,canvas.score);
		Phone.resultToMainMenu();
	}
}
