/**
 * The game clock: a thread that repaints the game canvas every 100 ms, as each paint is one game
 * tick. GameCanvas advances ticks every tenth paint. stop ends the thread; start makes a new one.
 */
final class GameTicker implements Runnable {
	GameCanvas canvas;
	int ticks;
	Thread thread;

	GameTicker(GameCanvas gameCanvas) {
		canvas=gameCanvas;
	}
public final synchronized void start()
{
	// Only one thread runs at a time: a start while one is running does nothing.
	if(thread==null){
		thread=new Thread(this);
		thread.start();
	}
}
public final synchronized void stop()
{
	thread=null;
}
public final void run()
{
	Thread current=Thread.currentThread();
	// stop clears thread, so this loop ends after its current sleep.
	while(thread==current){
		canvas.repaintArea();
		try{
			Thread.sleep(100);
		}catch(InterruptedException e){}
	}
}
}
