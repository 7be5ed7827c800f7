import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Full-screen menu. RockBola.state chooses what it shows when it becomes current: 15 the in-game
 * menu, 16 the main menu. It also draws the game canvas's instruction lines (drawLines).
 */
final class MenuCanvas extends Canvas {
	RockBola game;
	// Game names, also the headings of the instruction pages.
	String titles[]={"Hit the Ref","Streaker","Fan Fight"};
	String lines[];
	int scrollOffset,selected;
	Image background;

	MenuCanvas(RockBola midlet) {
		game=midlet;
		setFullScreenMode(true);
	}
/**
 * The entries of the menu that RockBola.state chooses.
 */
private String[] entries()
{
	if(RockBola.state==15){
		return new String[]{"CONTINUE","MAIN MENU"};
	}
	// The fourth entry names the current mode: soundMode 0 shows SOUND ON.
	return new String[]{titles[0],titles[1],titles[2],game.soundMode==0?"SOUND ON":"SOUND OFF"};
}
/**
 * Loads the menu's images and has the game canvas release its own, which pauses it.
 */
public final void showNotify()
{
	try{
		background=Image.createImage("/menubg.png");
	}catch(Exception e){System.out.println("Error in image loading"+e);}
	// Frees the play images while the menu shows. The tests see them back once the game canvas is
	// current again.
	game.gameCanvas.releaseImages();
	// Every showing starts at the first entry.
	selected=0;
}
public final void releaseImages()
{
	background=null;
}
public final void paint(Graphics g)
{
	String[] entries=entries();
	g.drawImage(background,0,0,Graphics.TOP | Graphics.LEFT);
	game.textRenderer.graphics=g;
	for(int i=0;i<entries.length;i++){
		game.textRenderer.setFont(i==selected?RockBola.highlightFont:RockBola.normalFont);
		game.textRenderer.drawString(entries[i],getWidth()/2,120+i*25,Graphics.TOP | Graphics.HCENTER);
	}
}
public final void keyPressed(int keyCode)
{
	// The count follows state: 2 entries in-game, 4 on the main menu.
	int count=entries().length;
	switch(getGameAction(keyCode)){
		case Canvas.UP:{
			// Up from the first entry wraps to the last, and down from the last wraps to the
			// first.
			selected=selected>0?selected-1:count-1;
		}break;
		case Canvas.DOWN:{
			selected=selected<count-1?selected+1:0;
		}break;
		case Canvas.FIRE:{
			choose();
		}break;
	}
	repaint();
}
/**
 * Main menu: a game entry shows that game's instructions, the last entry switches the sound. In-game
 * menu: CONTINUE returns to play, MAIN MENU shows the main menu.
 */
private void choose()
{
	if(RockBola.state==15){
		if(selected==0){
			game.display.setCurrent(game.gameCanvas);
		}else{
			// The menu stays current, and its next paint shows the main menu entries.
			RockBola.state=16;
			selected=0;
		}
	}else if(selected==3){
		game.soundMode=game.soundMode==0?1:0;
	}else{
		// gameType counts from 1, so entry 0 is game 1. One paint of the game canvas takes
		// screenState 22 to 2, the instructions.
		game.gameCanvas.gameType=selected+1;
		game.gameCanvas.screenState=22;
		game.display.setCurrent(game.gameCanvas);
	}
}
/**
 * Draws at most visibleLines lines from scrollOffset, which is first kept inside the text, each
 * lineSpacing below the last and centred on x.
 */
public final void drawLines(Graphics g, String[] text, int x, int y, int visibleLines, int lineSpacing, TextStyle style)
{
	// With 10 lines and 6 visible, the offset stays within 0 to 4. With fewer lines than
	// visibleLines, it is always 0.
	scrollOffset=Math.max(0,Math.min(scrollOffset,text.length-visibleLines));
	game.textRenderer.graphics=g;
	// TextStyle.normal is the only style.
	game.textRenderer.setFont(RockBola.normalFont);
	for(int i=scrollOffset;i<text.length&&i<scrollOffset+visibleLines;i++){
		game.textRenderer.drawString(text[i],x,y+(i-scrollOffset)*lineSpacing,Graphics.TOP | Graphics.HCENTER);
	}
}
}
