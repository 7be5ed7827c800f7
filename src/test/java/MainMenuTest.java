/*
 * Checks that the main menu's second entry opens game 2's instruction page, which stays put when
 * its text is shorter than the page. Also checks the anchors of TextRenderer by drawing three
 * strings into a black 240 by 20 image and comparing its top pixel row with the cells each anchor
 * should fill.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MainMenuTest {
	@Test
	public void secondEntryShowsGame2Instructions() throws Exception {
		RockBola game=Phone.start();
		assertSame(game.menu,Phone.current());
		Phone.choose(1);
		GameCanvas canvas=game.gameCanvas;
		assertSame(canvas,Phone.current());
		assertEquals(2,canvas.gameType);
		assertEquals(2,canvas.screenState);
		assertEquals("Run around the",game.menu.lines[0]);
		// Up on the instruction page: the text has fewer lines than the page, so it stays put.
		Phone.press(canvas,Canvas.UP);
		Phone.tick(canvas,1);
		assertEquals(0,game.menu.scrollOffset);
	}

	@Test
	public void textIsAnchoredLeftRightAndCentred() throws Exception {
		final RockBola game=Phone.start();
		final Image image=Image.createImage(240,20);
		Phone.run(new Runnable(){
			public void run(){
				Graphics g=image.getGraphics();
				g.setColor(0,0,0);
				g.fillRect(0,0,240,20);
				game.textRenderer.graphics=g;
				game.textRenderer.setFont(RockBola.normalFont);
				game.textRenderer.drawString("AB",10,0,Graphics.TOP | Graphics.LEFT);
				game.textRenderer.drawString("A B",230,0,Graphics.TOP | Graphics.RIGHT);
				game.textRenderer.drawString("ABCD",120,0,Graphics.TOP | Graphics.HCENTER);
			}
		});
		// Cell width the same way setFont works it out: a 95th of the font image width.
		int cell=RockBola.normalFont.getWidth()/95;
		int[] row=new int[240];
		image.getRGB(row,0,240,0,1,240,1);
		StringBuffer drawn=new StringBuffer();
		for(int x=0;x<240;x++){
			drawn.append((row[x]&0xffffff)==0?'.':'#');
		}
		StringBuffer expected=new StringBuffer();
		for(int x=0;x<240;x++){
			boolean left=x>=10&&x<10+2*cell;
			// A B ends at 230, so it starts three cells left of it; its space leaves the middle
			// cell black.
			boolean right=x>=230-3*cell&&x<230&&(x<230-2*cell||x>=230-cell);
			// ABCD is four cells wide, so centring moves its start two cells left of 120.
			boolean centre=x>=120-2*cell&&x<120+2*cell;
			expected.append(left||right||centre?'#':'.');
		}
		assertEquals(expected.toString(),drawn.toString());
	}
}
