import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the phone host headless once a test JVM, with the RockBola that it runs, and
 * drives the canvases on the host's event thread, in order with the host's own calls. The ticker is
 * stopped: each paint that a test makes is one game tick.
 */
final class Phone {
	static RockBola game;
	static Image screen;

/**
 * The RockBola that the host runs.
 */
static synchronized RockBola start() throws Exception
{
	if(game==null){
		Thread host=new Thread(){
			public void run(){
				Headless.main(new String[]{"--usesystemclassloader","--resizableDevice","240","320","RockBola"});
			}
		};
		// A daemon thread, so the host does not keep the test JVM alive.
		host.setDaemon(true);
		host.start();
		// Polls for up to 20 s (400 x 50 ms) until startApp has run and the ticker thread exists.
		for(int i=0;i<400&&(game==null||game.ticker==null||game.ticker.thread==null);i++){
			Thread.sleep(50);
			game=(RockBola)MIDletBridge.getCurrentMIDlet();
		}
		// Stops the ticker, so only the tests' paints advance the game.
		game.pauseApp();
		// Off-screen target for test paints, the device's 240x320.
		screen=Image.createImage(240,320);
	}
	return game;
}
/**
 * Back to the main menu from wherever an earlier test of the same JVM left the program.
 */
static RockBola mainMenu() throws Exception
{
	start();
	run(new Runnable(){
		public void run(){
			RockBola.state=16;
			game.menu.selected=0;
			game.display.setCurrent(game.menu);
		}
	});
	return game;
}
/**
 * Runs the task on the host's event thread, after what is queued there, and waits for it.
 */
static void run(final Runnable task) throws Exception
{
	final Throwable[] failure=new Throwable[1];
	final boolean[] done=new boolean[1];
	// callSerially runs the task on the event thread after the events already queued, so test
	// steps keep their order with the host's calls.
	game.display.callSerially(new Runnable(){
		public void run(){
			try{
				task.run();
			}catch(Throwable t){
				failure[0]=t;
			}
			// done is both lock and flag. The loop below also covers a task that finished before
			// wait began.
			synchronized(done){
				done[0]=true;
				done.notify();
			}
		}
	});
	synchronized(done){
		while(!done[0]){
			done.wait();
		}
	}
	// Errors such as failed assertions are rethrown unchanged, and any other throwable is wrapped
	// so the test fails.
	if(failure[0] instanceof Error){
		throw (Error)failure[0];
	}
	if(failure[0]!=null){
		throw new AssertionError(failure[0]);
	}
}
static Displayable current() throws Exception
{
	// An empty task flushes the queue, so a pending setCurrent has taken effect.
	run(new Runnable(){public void run(){}});
	return game.display.getCurrent();
}
static void key(final Canvas canvas, final int keyCode) throws Exception
{
	run(new Runnable(){
		public void run(){
			// Canvas.keyPressed is protected, so the subclasses' public overrides are called.
			if(canvas instanceof GameCanvas){
				((GameCanvas)canvas).keyPressed(keyCode);
			}else{
				((MenuCanvas)canvas).keyPressed(keyCode);
			}
		}
	});
}
/**
 * Presses the key of a game action; it stays down until release.
 */
static void press(Canvas canvas, int action) throws Exception
{
	key(canvas,canvas.getKeyCode(action));
}
static void release(final GameCanvas canvas, final int action) throws Exception
{
	run(new Runnable(){
		public void run(){
			canvas.keyReleased(canvas.getKeyCode(action));
		}
	});
}
static void tick(final GameCanvas canvas, final int paints) throws Exception
{
	run(new Runnable(){
		public void run(){
			for(int i=0;i<paints;i++){
				canvas.paint(screen.getGraphics());
			}
		}
	});
}
/**
 * Chooses a main menu entry, and for a game lets the canvas show its instructions.
 */
static void choose(int entry) throws Exception
{
	for(int i=0;i<entry;i++){
		press(game.menu,Canvas.DOWN);
	}
	press(game.menu,Canvas.FIRE);
	// Entry 3 only switches sound and leaves the menu current, so no game canvas paint follows.
	if(entry<3){
		tick(game.gameCanvas,1);
	}
}
/**
 * Chooses game 1 or 2 on the main menu and loads it to READY, with a seeded random.
 */
static GameCanvas ready(int entry, long seed) throws Exception
{
	GameCanvas canvas=game.gameCanvas;
	choose(entry);
	// Seeded after choosing and before the fire that loads the game.
	canvas.random=new Random(seed);
	press(canvas,Canvas.FIRE);
	tick(canvas,1);
	Assert.assertEquals(0,canvas.screenState);
	Assert.assertEquals(0,canvas.phase);
	return canvas;
}
/**
 * From the fire that ends a game: the result banner, the scorecard, then the main menu.
 */
static void resultToMainMenu() throws Exception
{
	GameCanvas canvas=game.gameCanvas;
	tick(canvas,1);
	Assert.assertEquals(1,canvas.screenState);
	press(canvas,Canvas.FIRE);
	tick(canvas,1);
	Assert.assertEquals(3,canvas.screenState);
	press(canvas,Canvas.FIRE);
	Assert.assertEquals(16,RockBola.state);
	Assert.assertSame(game.menu,current());
}
/**
 * In game 1: fire (which starts play at READY), then steer the crosshair onto the referee and
 * throw, until a throw hits. A second fire while a throw flies must change nothing.
 */
static void hitReferee(final GameCanvas canvas) throws Exception
{
	run(new Runnable(){
		public void run(){
			int hits=canvas.hits;
			canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
			// At most 900 paints to land a hit.
			for(int i=0;i<900&&canvas.hits==hits;i++){
				int action=0;
				if(canvas.throwState==0&&canvas.subState==0){
					int dx=canvas.playerX-canvas.crosshairX;
					int dy=canvas.playerY-16-canvas.crosshairY;
					action=dx>5?Canvas.RIGHT:dx<-5?Canvas.LEFT:dy>5?Canvas.DOWN:dy<-5?Canvas.UP:Canvas.FIRE;
					canvas.keyPressed(canvas.getKeyCode(action));
				}else if(canvas.throwState==1&&canvas.throwFrame==5){
					int type=canvas.throwType;
					canvas.keyPressed(canvas.getKeyCode(Canvas.FIRE));
					if(type!=canvas.throwType||canvas.throwFrame!=5){
						throw new AssertionError("a second fire changed the throw in flight");
					}
				}
				canvas.paint(screen.getGraphics());
				// The arrow is released after its paint, so each step moves for that one paint
				// only.
				if(action!=0){
					canvas.keyReleased(canvas.getKeyCode(action));
				}
			}
			if(canvas.hits==hits){
				throw new AssertionError("no throw hit the referee");
			}
		}
	});
}
}
