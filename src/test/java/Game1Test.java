import static org.junit.Assert.*;

import java.util.Random;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class Game1Test {
	@Test
	public void playsThroughToTheScorecardAndBack() throws Exception {
		RockBola game=Phone.start();
		GameCanvas canvas=game.gameCanvas;
		Phone.choose(0);
		assertEquals(2,canvas.screenState);
		canvas.random=new Random(1);
		Phone.press(canvas,Canvas.FIRE);
		Phone.tick(canvas,1);
		assertEquals(0,canvas.screenState);
		assertEquals(0,canvas.phase);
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
		assertEquals(time-10,canvas.timeLeft);
		Phone.tick(canvas,time*10);
		assertEquals(0,canvas.timeLeft);
		assertEquals(1,canvas.subPhase);
		int score=canvas.score;
		Phone.press(canvas,Canvas.FIRE);
		assertEquals(score+10,canvas.score);
		Phone.tick(canvas,1);
		assertEquals(1,canvas.screenState);
		Phone.press(canvas,Canvas.FIRE);
		Phone.tick(canvas,1);
		assertEquals(3,canvas.screenState);
		Phone.press(canvas,Canvas.FIRE);
		assertEquals(16,RockBola.state);
		assertSame(game.menu,Phone.current());
	}
}
