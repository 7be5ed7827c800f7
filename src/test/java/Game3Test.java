import static org.junit.Assert.*;

import java.util.Random;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class Game3Test {
	@Test
	public void leftTeamPlaysToAWin() throws Exception {
		play(0,true);
	}

	@Test
	public void rightTeamPlaysToAWin() throws Exception {
		play(1,true);
	}

	@Test
	public void leftTeamThatNeverThrowsLosesItsScore() throws Exception {
		play(0,false);
	}

	/**
	 * Team page, then play until one side is out: to win, raise an idle fan and throw when the aim
	 * line is on a fan still in; to lose, only move the selection, which the other side aims at,
	 * off fans that are down or out. Either side's win takes 4 hits on each of 12 fans.
	 */
	private void play(final int team, final boolean win) throws Exception {
		RockBola game=Phone.mainMenu();
		final GameCanvas canvas=game.gameCanvas;
		Phone.choose(2);
		Phone.press(canvas,Canvas.FIRE);
		Phone.tick(canvas,1);
		assertEquals(1,canvas.subScreen);
		// Up and down switch between the two teams.
		if(canvas.teamIndex!=team){
			Phone.press(canvas,Canvas.DOWN);
		}
		assertEquals(team,canvas.teamIndex);
		// Seeded per team, so each run plays the same.
		canvas.random=new Random(3+team);
		Phone.press(canvas,Canvas.FIRE);
		Phone.tick(canvas,1);
		assertEquals(0,canvas.phase);
		assertNotNull(canvas.teamBanner2);
		Phone.press(canvas,Canvas.FIRE);
		// Right goes on to the fans of the two bottom rows.
		int first=team==0?canvas.selIndex1:canvas.selIndex2;
		for(int i=0;i<8;i++){
			Phone.press(canvas,Canvas.RIGHT);
		}
		assertEquals(first+8,team==0?canvas.selIndex1:canvas.selIndex2);
		final boolean[] bottomRowsThrew=new boolean[1];
		Phone.run(new Runnable(){
			public void run(){
				// At most 40000 paints, each one a game tick.
				for(int i=0;i<40000&&canvas.subPhase==0;i++){
					int[] mine=team==0?canvas.playerStates:canvas.targetStates;
					int[] theirs=team==0?canvas.targetStates:canvas.playerStates;
					int selected=team==0?canvas.selIndex1:canvas.selIndex2;
					int throwing=team==0?canvas.throwState:canvas.aimState;
					int aim=team==0?canvas.targetIndex1:canvas.targetIndex2;
					if(!win){
						// Moves off fans that are out (-1) or down (3). A selected fan still in
						// stays put for the other side to aim at.
						if(mine[selected]==-1||mine[selected]==3){
							canvas.keyPressed(canvas.getKeyCode(Canvas.RIGHT));
						}
					}else if(throwing==0){
						// An idle (0) fan is raised by fire; otherwise the selection moves to the
						// next fan.
						canvas.keyPressed(canvas.getKeyCode(mine[selected]==0?Canvas.FIRE:Canvas.RIGHT));
						// Only the right team's raised fan is checked for starting at frame 0.
						if(team==1&&canvas.aimState==1&&canvas.throwFrame2!=0){
							throw new AssertionError("the raised fan's throw does not spin from its first frame");
						}
					}else if(throwing==1&&theirs[aim]>=0&&theirs[aim]<=2){
						canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
					}
					// Fans 8 to 11 are the two bottom rows.
					for(int fan=8;fan<12;fan++){
						bottomRowsThrew[0]|=theirs[fan]==1;
					}
					canvas.paint(Phone.screen.getGraphics());
				}
			}
		});
		assertEquals(1,canvas.subPhase);
		assertTrue(bottomRowsThrew[0]);
		// Java reads this as (team==0)==win. It is true when the left side wins or the right side
		// loses, both times the targetStates side is out.
		int[] lost=team==0==win?canvas.targetStates:canvas.playerStates;
		for(int fan=0;fan<12;fan++){
			assertEquals(-1,lost[fan]);
		}
		int mine=team==0?canvas.hits:canvas.opponentHits;
		int other=team==0?canvas.opponentHits:canvas.hits;
		// 12 fans of 4 hits each make 48.
		assertEquals(48,win?mine:other);
		// Not ahead: the running score, say 70 from earlier games, goes to 0.
		canvas.score=win?canvas.score:70;
		// A win adds 10 for each hit the other side missed: with 40 hits, 80.
		int score=win?canvas.score+(48-other)*10:0;
		Phone.press(canvas,Canvas.FIRE);
		assertEquals(score,canvas.score);
		Phone.resultToMainMenu();
	}
}
