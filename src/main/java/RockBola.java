import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet. The first startApp builds the menu, the game canvas, the text renderer and the
 * ticker, and shows the main menu; the ticker runs only while the MIDlet is active.
 */
public final class RockBola extends MIDlet {
	// Bitmap fonts: GameCanvas loads hudFont with its play images.
	static Image hudFont,normalFont,highlightFont;
	// What the menu shows when it becomes current: 15 the in-game menu, 16 the main menu.
	static int state;
	Display display;
	MenuCanvas menu;
	GameCanvas gameCanvas;
	TextRenderer textRenderer;
	GameTicker ticker;
	Player soundPlayer;
	int soundMode;//0=on,1=off
	int screenWidth,screenHeight;

public final void startApp()
{
	// Only the first startApp builds. After pauseApp, startApp only restarts the ticker.
	if(display==null){
		display=Display.getDisplay(this);
		try{
			normalFont=Image.createImage("/font1.png");
			highlightFont=Image.createImage("/font2.png");
		}catch(Exception e){System.out.println("Error in image loading"+e);}
		textRenderer=new TextRenderer();
		menu=new MenuCanvas(this);
		// The menu is full-screen, so its size is the screen's.
		screenWidth=menu.getWidth();
		screenHeight=menu.getHeight();
		gameCanvas=new GameCanvas(this);
		gameCanvas.setFullScreenMode(true);
		ticker=new GameTicker(gameCanvas);
		// The hit sound. Without sound the phone fails here, and the game plays on silently.
		try{
			soundPlayer=Manager.createPlayer(getClass().getResourceAsStream("/hit.wav"),"audio/x-wav");
			// Realized and prefetched here, so that a hit only has to start the player.
			soundPlayer.realize();
			soundPlayer.prefetch();
		}catch(Exception e){System.out.println("Error in sound loading"+e);}
		// The menu opens on the main menu.
		state=16;
		display.setCurrent(menu);
	}
	// This also runs on resume, since pauseApp stopped the ticker.
	ticker.start();
}
public final void pauseApp()
{
	ticker.stop();
}
public final void destroyApp(boolean unconditional)
{
	ticker.stop();
}
}
