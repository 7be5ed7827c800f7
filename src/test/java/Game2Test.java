import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class Game2Test {
	@Test
	public void playsThreeLivesToTheScorecardAndBack() throws Exception {
		Phone.start();
		GameCanvas canvas=Phone.ready(1,2);
		// Game 2 counts lives in hits, three at the start.
		assertEquals(3,canvas.hits);
		assertNotNull(canvas.bgLayer6);
		Phone.press(canvas,Canvas.FIRE);
		// The arrows walk the player, or scroll the field, while held.
		int x=canvas.playerX+canvas.scrollX;
		Phone.press(canvas,Canvas.RIGHT);
		Phone.tick(canvas,5);
		Phone.release(canvas,Canvas.RIGHT);
		Phone.tick(canvas,2);
		// Five held paints and two after release move the player 20 in all.
		assertEquals(x+20,canvas.playerX+canvas.scrollX);
		for(int lives=2;lives>=0;lives--){
			// At most 5000 paints to be caught.
			for(int i=0;i<5000&&canvas.subPhase==0;i++){
				Phone.tick(canvas,1);
			}
			// Caught: one life less and GAME OVER.
			assertEquals(1,canvas.subPhase);
			assertEquals(2,canvas.subState);
			assertEquals(lives,canvas.hits);
			assertTrue(canvas.timeLeft>0);
			// The closing fire adds 10 for each unit of TIME left.
			int score=canvas.score+canvas.timeLeft*10;
			Phone.press(canvas,Canvas.FIRE);
			assertEquals(score,canvas.score);
			if(lives>0){
				// A new run at READY with new chasers.
				assertEquals(0,canvas.phase);
				assertEquals(0,canvas.subPhase);
				// TIME is 0 again at READY.
				assertEquals(0,canvas.timeLeft);
				assertEquals(0,canvas.targetStates[0]);
				Phone.press(canvas,Canvas.FIRE);
			}
		}
		Phone.resultToMainMenu();
	}
}
