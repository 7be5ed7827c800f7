/*
 * Runs several mini-games and the screens around them on one canvas, driven by repeated paint
 * calls: each unpaused paint advances counters, moves sprites, resolves throws and draws the
 * frame, so game speed follows the repaint rate. screenState picks gameplay, a result picture,
 * instructions or a scorecard, and values 20 to 23 are one-shot states in which paint swaps the
 * image set, resets fields and settles on 0 to 3. keyPressed and keyReleased only change shared
 * fields such as moveDirection, throwState, subScreen or screenState, and the next paint acts on
 * them. releaseImages drops every image and pauses; showNotify reloads the gameplay set and
 * unpauses.
 */
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Field meanings depend on gameType: targetTypes is a cop's walking direction in game 2 but an
 * idle-animation period in game 3, and throwFrame counts flight frames in game 1, hit-display
 * frames after a hit, and spin frames of a thrown projectile in game 3. Fields keep their values
 * from game to game unless the load step in paint (screenState 20) or resetState assigns them.
 */
final class GameCanvas extends Canvas {
    /**
     * Owning MIDlet; supplies the screen size, text renderer, menu, display, sound player and
     * sound mode used throughout.
     */
    RockBola    game;
    int         screenWidth, screenHeight;
    int         score;
    /**
     * frameCounter advances only while phase is 1 and drives every timed game event through modulo
     * tests; paintCounter advances on every unpaused paint; gameType picks the mini-game, 1 to 4.
     */
    int		frameCounter,paintCounter,gameType;
    /**
     * 0 gameplay, 1 result picture, 2 instructions or team choice, 3 scorecard; 20 to 23 are
     * transient load states that paint handles once before switching to 0, 1, 2 or 3 respectively.
     */
    int		screenState;
 
	/**
	 * Counts down from 99 in game 1 and counts up from 0 in game 2, one step every 10 frames in
	 * both.
	 */
	int timeLeft;
	/**
	 * In game 3, 0 means the player controls the left fans through selIndex1 and throwState while
	 * the computer runs the right fans through selIndex2 and aimState; 1 swaps the roles. Game 4
	 * loading also uses it to pick a sprite set.
	 */
	int teamIndex;
	int phase;//0=ready,1=active
	/**
	 * 0 while playing, 1 once the game is over; FIRE in subPhase 1 adds the score and moves on.
	 */
	int subPhase;
	/**
	 * While true, paint draws only the pause bar and the bottom strip, and key handling ignores
	 * everything but the pause keys.
	 */
	boolean paused;
	/**
	 * Holds the last hitTest result in game 1; cleared again as soon as a hit is processed.
	 */
	boolean collided;
	/**
	 * In game 2 the six images are tiles of the scrolling field; on the result screen bgLayer2 and
	 * bgLayer3 hold the picture and its text.
	 */
	Image background,bgLayer2,bgLayer3,bgLayer4,bgLayer5;
	Image bgLayer6;
	/**
	 * Direction walk frames for game 1's target and game 2's player; game 3 reuses upFrames for
	 * the two star frames drawn over knocked-down fans.
	 */
	Image upFrames[];
	Image downFrames[];
	Image leftFrames[];
	Image rightFrames[];
	/**
	 * Pose frames for game 1's target (directions 11 to 14) and walking frames for game 2's cops,
	 * indexed up, down, left, right.
	 */
	Image act1Frames[];
	Image act2Frames[];
	Image act3Frames[];
	Image act4Frames[];
	/**
	 * Projectile frames in games 1 and 3; in game 2 thing1Frames hold the four caught poses.
	 */
	Image thing1Frames[];
	Image thing2Frames[];
	Image thing3Frames[];
	/**
	 * crosshairImage is the aim mark in game 1 and the selection marker in game 3; ballImage is
	 * the hit picture in game 1, the caught player in game 2 and a row decoration in game 3.
	 */
	Image crosshairImage,ballImage;
	Image teamBanner1,teamBanner2;
	Image selectImage;
	Image manImage,unitImage;
	Image starFrames[];
	/**
	 * In game 2 a cop within this many pixels of the player on both axes catches him; outside it
	 * the cop keeps steering.
	 */
	int hitMargin=3;//hit tolerance
	/**
	 * direction is game 1's target heading: 2 up, 4 left, 6 right, 8 down, or 11 to 14 for a
	 * standing pose. moveDirection is the held key's direction, 0 when none is held.
	 */
	int animIndex,subState,direction,moveDirection,throwState,aimState,cycleCount,animStep;
	int throwX,throwY,targetX,targetY;//image draw parameters
	/**
	 * speed is pixels per paint; in game 1 it rises by one each time the target finishes a pose.
	 */
	int speed,randomChoice,playerX,playerY;//player's speed and position
	/**
	 * hits is game 1's score, game 2's remaining lives and in game 3 the hits scored by the left
	 * side; opponentHits counts the right side's hits.
	 */
	int hits,opponentHits;//hit count
	int throwType,throwType2;
	int crosshairX,crosshairY,moveStep;
	/**
	 * selIndex1 and selIndex2 are the selected left and right fans, 0 to 11; targetIndex1 and
	 * targetIndex2 are the fans on the other side that a throw is heading for.
	 */
	int throwFrame,throwFrame2,selIndex1,selIndex2,targetIndex1,targetIndex2;
	/**
	 * throwProgress and throwProgress2 count the flight in tenths, 0 to 10; hitFlag1 and hitFlag2
	 * are decided at release, 0 miss and 1 hit.
	 */
	int throwProgress,throwProgress2,hitFlag1,hitFlag2,subScreen,screenStep;
	/**
	 * Drive game 3's banner cycle: timer counts paints in a step, count picks which cheer text is
	 * shown.
	 */
	int timer,count;
	/**
	 * Its length sets how many cops game 2 spawns: eight, all starting in the chasing state.
	 */
	int[] initialStates={0,0,0,0,0,0,0,0};
	/**
	 * Start headings for game 2's cops: the first two head down, the rest up.
	 */
	int[] initialTypes={8,8,2,2,2,2,2,2};
	/**
	 * The left-fan arrays for game 3 are filled in the constructor and keep their layout, while
	 * the right-fan and cop arrays are rebuilt on every game load from the Init tables.
	 */
	int[] startFrames,stateInit,typeInit,initXs,initYs,frameInit,playerStates,animTimers,xPositions,yPositions,frameIndexes,hitCounters,opponentHitTotals,targetStates,targetTypes,targetXs,targetYs,targetSpeeds,targetFrames,hitTimers,hitTotals,targetKinds;
	/**
	 * stage, dodgeCounter, aimFlag, randomRoll and pauseCounter are read by game 4's key handling
	 * and chooseOpponentMove; scrollX and scrollY offset game 2's field.
	 */
	int stage,dodgeCounter,aimFlag,randomRoll,pauseCounter,scrollX,scrollY;
	Random random;



    /**
     * Game 3 seats twelve fans per side in six rows of two; indices 2r and 2r+1 share row r's y
     * (103 to 308). Each left row sits 5 px further left than the row above with the pair 37 px
     * apart; right rows shift right by 0 or 5 px.
     */
    public GameCanvas(RockBola midlet) {
	// The crosshair in game 1 moves this many pixels per paint while a direction key is held.
	moveStep=10;//increment distance per input
	startFrames= new int[] {0,0,0,0,0,0,0,0};
	stateInit= new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
	typeInit= new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
	initXs= new int[] {129,166,134,171,139,176,139,176,144,181,144,181};
	initYs= new int[] {103,103,138,138,173,173,213,213,258,258,308,308};
	frameInit= new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
	playerStates= new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
	animTimers= new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
	xPositions= new int[] {34,71,29,66,24,61,19,56,14,51,9,46};
	yPositions= new int[] {103,103,138,138,173,173,213,213,258,258,308,308};
	frameIndexes= new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
	hitCounters= new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
	opponentHitTotals= new int[] {0,0,0,0,0,0,0,0,0,0,0,0};
	random=new Random();
	game         = midlet;
	// The size is copied once here; every bound and layout below uses these copies.
	screenWidth  = game.screenWidth;
	screenHeight = game.screenHeight;
	
}
/**
 * Reloads images once the canvas is shown again: it first has the menu release its images, then,
 * only on the gameplay screen, loads the same set paint's load step gives the current gameType,
 * leaving game state untouched. A failed load prints the error and leaves later fields null.
 * paused is cleared at the end, so a manual pause does not survive leaving the canvas.
 */
public final void loadImages()
{
	game.menu.releaseImages();
	try{
		if(screenState==0){
			// hudFont is a static on RockBola, so loading or clearing it here affects every user
			// of that font.
			RockBola.hudFont= Image.createImage("/font3.png");
			unitImage=Image.createImage("/unit.png");
			// Array sizes must match the frame indices paint uses, for example game 3's drawFanRow
			// reads leftFrames[6], so its arrays need seven entries.
			switch(gameType){
				case 1:{
					background = Image.createImage("/bg1.png");
					ballImage =Image.createImage("/mhd.png");
					crosshairImage = Image.createImage("/zx.png");
					upFrames = new Image[3];
					downFrames = new Image[3];
					leftFrames = new Image[3];
					rightFrames = new Image[3];
					for (int i = 0; i < upFrames.length; i++) {
					upFrames[i] = Image.createImage("/mu"+i+".png");
					downFrames[i] = Image.createImage("/md"+i+".png");
					leftFrames[i] = Image.createImage("/ml"+i+".png");
					rightFrames[i] = Image.createImage("/mr"+i+".png");
					}
					act1Frames = new Image[2];
					act2Frames = new Image[2];
					act3Frames = new Image[2];
					act4Frames = new Image[2];
					for (int i = 0; i < act1Frames.length; i++) {
					act1Frames[i] = Image.createImage("/act1"+i+".png");
					act2Frames[i] = Image.createImage("/act2"+i+".png");
					act3Frames[i] = Image.createImage("/act3"+i+".png");
					act4Frames[i] = Image.createImage("/act4"+i+".png");
					}
					thing1Frames = new Image[4];
					thing2Frames = new Image[4];
					for (int i = 0; i < thing1Frames.length; i++) {
					thing1Frames[i] = Image.createImage("/thing1"+i+".png");
					thing2Frames[i] = Image.createImage("/thing2"+i+".png");
					}
					thing3Frames = new Image[5];
					for (int i = 0; i < thing3Frames.length; i++) {
					thing3Frames[i] = Image.createImage("/thing3"+i+".png");
					}
					starFrames = new Image[2];
					for (int i = 0; i < starFrames.length; i++) {
					starFrames[i] = Image.createImage("/star"+i+".png");
					}
				}break;
				case 2:{
					background = Image.createImage("/bg21.png");
					bgLayer2 = Image.createImage("/bg22.png");
					bgLayer3 = Image.createImage("/bg23.png");
					bgLayer4 = Image.createImage("/bg24.png");
					bgLayer5 = Image.createImage("/bg25.png");
					bgLayer6 = Image.createImage("/bg26.png");
					ballImage =Image.createImage("/mmhd.png");
					starFrames = new Image[2];
					for (int i = 0; i < starFrames.length; i++) {
					starFrames[i] = Image.createImage("/star"+i+".png");
					}
					upFrames = new Image[3];
					downFrames = new Image[3];
					leftFrames = new Image[3];
					rightFrames = new Image[3];
					for (int i = 0; i < upFrames.length; i++) {
					upFrames[i] = Image.createImage("/mmu"+i+".png");
					downFrames[i] = Image.createImage("/mmd"+i+".png");
					leftFrames[i] = Image.createImage("/mml"+i+".png");
					rightFrames[i] = Image.createImage("/mmr"+i+".png");
					}
					act1Frames = new Image[3];
					act2Frames = new Image[3];
					act3Frames = new Image[3];
					act4Frames = new Image[3];
					for (int i = 0; i < act1Frames.length; i++) {
					act1Frames[i] = Image.createImage("/pu"+i+".png");
					act2Frames[i] = Image.createImage("/pd"+i+".png");
					act3Frames[i] = Image.createImage("/pl"+i+".png");
					act4Frames[i] = Image.createImage("/pr"+i+".png");
					}
					thing1Frames = new Image[4];
					for (int i = 0; i < thing1Frames.length; i++) {
					thing1Frames[i] = Image.createImage("/pc"+i+".png");
					}
				}break;
				case 3:{
					background = Image.createImage("/bg3.png");
					ballImage =Image.createImage("/mmmhd.png");
					crosshairImage = Image.createImage("/manselect.png");
					selectImage = Image.createImage("/imgselect.png");
					teamBanner1=Image.createImage("/dm0.png");
					teamBanner2=Image.createImage("/dm1.png");
					// Game 3 fan poses: 0 and 1 idle, 2 aiming, 3 throwing, 4 missed, 5 hit, 6
					// knocked down, as used by drawFanRow.
					leftFrames = new Image[7];
					rightFrames = new Image[7];
					for (int i = 0; i < leftFrames.length; i++) {
					leftFrames[i] = Image.createImage("/mmml"+i+".png");
					rightFrames[i] = Image.createImage("/mmmr"+i+".png");
					}
					thing1Frames = new Image[4];
					thing2Frames = new Image[4];
					for (int i = 0; i < thing1Frames.length; i++) {
					thing1Frames[i] = Image.createImage("/thing1"+i+".png");
					thing2Frames[i] = Image.createImage("/thing2"+i+".png");
					}
					thing3Frames = new Image[5];
					for (int i = 0; i < thing3Frames.length; i++) {
					thing3Frames[i] = Image.createImage("/thing3"+i+".png");
					}
					// In game 3 upFrames carries the two star frames blinked over knocked-down
					// fans.
					upFrames = new Image[2];
					for (int i = 0; i < upFrames.length; i++) {
					upFrames[i] = Image.createImage("/star"+i+".png");
					}
				}break;
				case 4:{
					background = Image.createImage("/bg4.png");
					selectImage = Image.createImage("/imgselect.png");
					teamBanner1=Image.createImage("/dm2.png");
					teamBanner2=Image.createImage("/dm3.png");
					downFrames = new Image[5];
					upFrames = new Image[13];
					thing1Frames = new Image[4];
					for (int i = 0; i < thing1Frames.length; i++) {
					thing1Frames[i] = Image.createImage("/ball"+i+".png");
					}
					crosshairImage = Image.createImage("/zx.png");
					ballImage =Image.createImage("/grid.png");
					// Only team 0 and 1 fill the two frame arrays.
					switch(teamIndex){
						case 0:{
							for (int i = 0; i < downFrames.length; i++) {
							downFrames[i] = Image.createImage("/m1"+i+".png");
							}
							for (int i = 0; i < upFrames.length; i++) {
							upFrames[i] = Image.createImage("/g1"+i+".png");
							}
						}break;
						case 1:{
							for (int i = 0; i < downFrames.length; i++) {
							downFrames[i] = Image.createImage("/m2"+i+".png");
							}
							for (int i = 0; i < upFrames.length; i++) {
							upFrames[i] = Image.createImage("/g2"+i+".png");
							}
						}break;
						
					}
				}break;
			
			}
		}
	}catch(Exception e){System.out.println("Error in image loading"+e);}
	// Runs even when loading failed, so paint resumes either way.
	paused = false;
}
/**
 * Nulls every image field, including the shared hudFont, asks for a collection and sets paused so
 * paint draws only the pause bar instead of indexing the released arrays.
 */
public final void releaseImages()
{
	try{
			background = null;
			bgLayer2 = null;
			bgLayer3 = null;
			bgLayer4 = null;
			bgLayer5 = null;
			bgLayer6 = null;
			upFrames = null;
			downFrames = null;
			leftFrames = null;
			rightFrames = null;
			act1Frames = null;
			act2Frames = null;
			act3Frames = null;
			act4Frames = null;
			thing1Frames = null;
			thing2Frames = null;
			thing3Frames = null;
			crosshairImage = null;
			ballImage =null;
			teamBanner1=null;
			teamBanner2=null;
			selectImage=null;
			manImage=null;
			RockBola.hudFont= null;
			unitImage=null;
			starFrames=null;
			System.gc();
		}catch(Exception e){System.out.println("Error in image loading"+e);}
	paused = true;
}
/**
 * Same release as releaseImages but paused is left alone; the load states in paint call it first
 * so the old and new image sets are not held at once.
 */
private void unloadImages()
{
	try{
			manImage=null;
			background = null;
			bgLayer2 = null;
			bgLayer3 = null;
			bgLayer4 = null;
			bgLayer5 = null;
			bgLayer6 = null;
			upFrames = null;
			downFrames = null;
			leftFrames = null;
			rightFrames = null;
			act1Frames = null;
			act2Frames = null;
			act3Frames = null;
			act4Frames = null;
			thing1Frames = null;
			thing2Frames = null;
			thing3Frames = null;
			crosshairImage = null;
			ballImage =null;
			teamBanner1=null;
			teamBanner2=null;
			selectImage=null;
			RockBola.hudFont= null;
			unitImage=null;
			starFrames=null;
			System.gc();
		}catch(Exception e){System.out.println("Error in image loading"+e);}
}
/**
 * Called by the platform when the canvas becomes visible.
 */
public final void showNotify()
{
	loadImages();
}
/**
 * Rectangle overlap test for game 1: the ammo box ends at (ammoX, ammoY), its bottom-right corner,
 * and the target box is a fixed 20 by 20 square. Example: 10 by 10 ammo at (100,100) spans 90..100
 * on both axes; a target at (95,90) spans 95..115 and 90..110, so all four tests pass.
 */
private static boolean hitTest( Image thrownAmmo, Image attacker,
                                       int ammoX, int ammoY,
                                       int attackerX, int attackerY) {
    // Get the effective size of the thrown ammunition image.
    int ammoWidth = thrownAmmo.getWidth();
    int ammoHeight = thrownAmmo.getHeight();
	
	// Compute the bounding coordinates (left, top, right, bottom) for the ammo.
	int ammoLeft = ammoX - ammoWidth;
	int ammoTop = ammoY - ammoHeight;
	int ammoRight = ammoLeft + ammoWidth;
	int ammoBottom = ammoTop + ammoHeight;
	
	// Define the bounding coordinates for the attacker, extending 20 pixels
	// right and down from the given point.
	int hrange=20;
    int vrange=20;
	int attackerLeft = attackerX;
	int attackerRight = attackerX + hrange;
	int attackerTop = attackerY;
	int attackerBottom = attackerY + vrange;
	
	// Check if the rectangles intersect.
	return (ammoRight >= attackerLeft && ammoLeft <= attackerRight &&
	               attackerBottom >= ammoTop && ammoBottom >= attackerTop);
}
/**
 * Draws one frame of the current screen and also runs that screen's game logic, so each call is
 * one game tick; for the load states 20 to 23 it loads images and switches screenState instead of
 * drawing.
 */
public final void paint(Graphics screen)
{
	// The renderer must get this paint's Graphics before any text is drawn below.
	game.textRenderer.graphics=screen;
	if(!paused)
	{
	// Wraps from 1000 to 0; both values divide by 10, so at the wrap the ticker advances on two
	// paints in a row.
	paintCounter=paintCounter<1000?paintCounter+1:0;
	if(paintCounter%10==0){
		game.ticker.ticks++;
	}
	screen.setColor(0,0,0);
 	// Clears a fixed 250 by 320 area whatever the screen size.
 	screen.fillRect(0, 0, 250, 320 );
	switch (screenState)
	{
		case 0:{
			// Only frameCounter's advance is tied to phase 1, so on the READY screen every
			// frame-timed event stands still.
			if(phase==1){
				frameCounter=frameCounter<100000?frameCounter+1:0;
			}
			switch(gameType){
				case 1:{
					// Draw the background image covering the screen.
					screen.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
					switch (subState){
						case 0: {
							// A throw flies only while throwState is 1; throwType, picked at
							// random on FIRE, chooses among four projectile animations.
							if (throwState == 1) {
								// Depending on the type of projectile, draw the appropriate animation frame.
								switch (throwType){
									// Frames 0 to 10: x moves from 0 to throwX in tenths and y
									// follows +h, +h/2, 0, -h/2, -h, -1.5h, -2h, -1.5h, -h, -h/2,
									// 0, an arc ending on the crosshair. Example: throwX 150,
									// frame 4 gives x 60 and y throwY - h.
									case 0: {
										switch (throwFrame){
											case 0: {
												int offsetX = 0 + throwX * 0 / 10;
												screen.drawImage(thing1Frames[0], offsetX, throwY + thing1Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 1: {
												int offsetX = 0 + throwX * 1 / 10;
												screen.drawImage(thing1Frames[1], offsetX, throwY + thing1Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 2: {
												int offsetX = 0 + throwX * 2 / 10;
												screen.drawImage(thing1Frames[2], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 3: {
												int offsetX = 0 + throwX * 3 / 10;
												screen.drawImage(thing1Frames[3], offsetX, throwY - thing1Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 4: {
												int offsetX = 0 + throwX * 4 / 10;
												screen.drawImage(thing1Frames[0], offsetX, throwY - thing1Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 5: {
												int offsetX = 0 + throwX * 5 / 10;
												screen.drawImage(thing1Frames[1], offsetX, throwY - thing1Frames[0].getHeight() - thing1Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 6: {
												int offsetX = 0 + throwX * 6 / 10;
												screen.drawImage(thing1Frames[2], offsetX, throwY - thing1Frames[0].getHeight() - thing1Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 7: {
												int offsetX = 0 + throwX * 7 / 10;
												screen.drawImage(thing1Frames[3], offsetX, throwY - thing1Frames[0].getHeight() - thing1Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 8: {
												int offsetX = 0 + throwX * 8 / 10;
												screen.drawImage(thing1Frames[0], offsetX, throwY - thing1Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 9: {
												int offsetX = 0 + throwX * 9 / 10;
												screen.drawImage(thing1Frames[1], offsetX, throwY - thing1Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 10: {
												int offsetX = 0 + throwX * 10 / 10;
												screen.drawImage(thing1Frames[2], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
										}
										// Update frame count until full impact.
										if (throwFrame < 10) {
											++throwFrame;
										} else {
											throwState = 0;
											throwFrame = 0;
										}
									} break;
									case 1: {
										switch (throwFrame) {
											case 0: {
												int offsetX = 0 + throwX * 0 / 10;
												screen.drawImage(thing2Frames[0], offsetX, throwY + thing2Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 1: {
												int offsetX = 0 + throwX * 1 / 10;
												screen.drawImage(thing2Frames[1], offsetX, throwY + thing2Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 2: {
												int offsetX = 0 + throwX * 2 / 10;
												screen.drawImage(thing2Frames[2], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 3: {
												int offsetX = 0 + throwX * 3 / 10;
												screen.drawImage(thing2Frames[3], offsetX, throwY - thing2Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 4: {
												int offsetX = 0 + throwX * 4 / 10;
												screen.drawImage(thing2Frames[0], offsetX, throwY - thing2Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 5: {
												int offsetX = 0 + throwX * 5 / 10;
												screen.drawImage(thing2Frames[1], offsetX, throwY - thing2Frames[0].getHeight() - thing2Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 6: {
												int offsetX = 0 + throwX * 6 / 10;
												screen.drawImage(thing2Frames[2], offsetX, throwY - thing2Frames[0].getHeight() - thing2Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 7: {
												int offsetX = 0 + throwX * 7 / 10;
												screen.drawImage(thing2Frames[3], offsetX, throwY - thing2Frames[0].getHeight() - thing2Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 8: {
												int offsetX = 0 + throwX * 8 / 10;
												screen.drawImage(thing2Frames[0], offsetX, throwY - thing2Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 9: {
												int offsetX = 0 + throwX * 9 / 10;
												screen.drawImage(thing2Frames[1], offsetX, throwY - thing2Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 10: {
												int offsetX = 0 + throwX * 10 / 10;
												screen.drawImage(thing2Frames[2], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
										}
										if (throwFrame < 10) {
											++throwFrame;
										} else {
											throwState = 0;
											throwFrame = 0;
										}
									} break;
									case 2:{
										// Flight uses the first frame, the last three frames animate the impact.
										switch (throwFrame){
											case 0: {
												int offsetX = 0 + throwX * 0 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY + thing3Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 1: {
												int offsetX = 0 + throwX * 1 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY + thing3Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 2: {
												int offsetX = 0 + throwX * 2 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 3: {
												int offsetX = 0 + throwX * 3 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY - thing3Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 4: {
												int offsetX = 0 + throwX * 4 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY - thing3Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 5: {
												int offsetX = 0 + throwX * 5 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY - thing3Frames[0].getHeight() - thing3Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 6: {
												int offsetX = 0 + throwX * 6 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY - thing3Frames[0].getHeight() - thing3Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 7: {
												int offsetX = 0 + throwX * 7 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY - thing3Frames[0].getHeight() - thing3Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 8: {
												int offsetX = 0 + throwX * 8 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY - thing3Frames[0].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 9: {
												int offsetX = 0 + throwX * 9 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY - thing3Frames[0].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 10: {
												int offsetX = 0 + throwX * 10 / 10;
												screen.drawImage(thing3Frames[0], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 11: {
												int offsetX = 0 + throwX * 10 / 10;
												screen.drawImage(thing3Frames[1], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 12: {
												int offsetX = 0 + throwX * 10 / 10;
												screen.drawImage(thing3Frames[2], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 13: {
												int offsetX = 0 + throwX * 10 / 10;
												screen.drawImage(thing3Frames[3], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
										}
										// Thirteen frames, but the hit check still fires at
										// throwFrame 10, so the impact frames 11 to 13 only play
										// after a miss; a hit switches to the hit display, which
										// shows those frames itself.
										if (throwFrame < 13){
											++throwFrame;
										} else {
											throwState = 0;
											throwFrame = 0;
										}
									}break;
									// Type 3 flies the same arc using thing3Frames[4] throughout.
									case 3: {
										switch (throwFrame){
											case 0: {
												int offsetX = 0 + throwX * 0 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY + thing3Frames[4].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 1: {
												int offsetX = 0 + throwX * 1 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY + thing3Frames[4].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 2: {
												int offsetX = 0 + throwX * 2 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 3: {
												int offsetX = 0 + throwX * 3 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY - thing3Frames[4].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 4: {
												int offsetX = 0 + throwX * 4 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY - thing3Frames[4].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 5: {
												int offsetX = 0 + throwX * 5 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY - thing3Frames[4].getHeight() - thing3Frames[4].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 6: {
												int offsetX = 0 + throwX * 6 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY - thing3Frames[4].getHeight() - thing3Frames[4].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 7: {
												int offsetX = 0 + throwX * 7 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY - thing3Frames[4].getHeight() - thing3Frames[4].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 8: {
												int offsetX = 0 + throwX * 8 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY - thing3Frames[4].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 9: {
												int offsetX = 0 + throwX * 9 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY - thing3Frames[4].getHeight()/2, Graphics.VCENTER | Graphics.HCENTER);
											} break;
											case 10: {
												int offsetX = 0 + throwX * 10 / 10;
												screen.drawImage(thing3Frames[4], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
											} break;
										}
										if (throwFrame < 10){
											++throwFrame;
										} else {
											throwState = 0;
											throwFrame = 0;
										}
									}break;
								}
							}
							// Draw the target sprite for the current direction and test for a hit on impact.
							switch(direction){
								// Sprites are anchored bottom-centre, so playerY is the feet and
								// playerY minus the height is the top. The box passed to hitTest
								// starts 10 px left of centre at that top; with playerX 105 and
								// height 40 at playerY 130 it covers x 95..115, y 90..110.
								case 2:{
									screen.drawImage(upFrames[animIndex], playerX, playerY, Graphics.BOTTOM | Graphics.HCENTER);
									// Tested once per throw, on the single paint where throwFrame
									// equals 10.
									if (throwState == 1&&throwFrame==10) {
										switch (throwType)
										{
											case 0:{
												collided=hitTest(thing1Frames[2], upFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - upFrames[animIndex].getHeight());
											}break;
											case 1:{
												collided=hitTest(thing2Frames[2], upFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - upFrames[animIndex].getHeight());
											}break;
											case 2:{
												collided=hitTest(thing3Frames[0], upFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - upFrames[animIndex].getHeight());
											}break;
											case 3:{
												collided=hitTest(thing3Frames[4], upFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - upFrames[animIndex].getHeight());
											}break;
										}
										// A hit scores, starts the hit display, and sets
										// throwState 2 so FIRE (which needs 0) and the crosshair
										// (drawn only at 0) stay off until the display ends;
										// throwFrame restarts as the display counter.
										if (collided) {
											hits++;
											subState = 1; 
											throwState = 2;
											throwFrame = 0;
											collided = false;
										}
									}
								}break;
								case 4:{
									screen.drawImage(leftFrames[animIndex], playerX, playerY, Graphics.BOTTOM | Graphics.HCENTER);
									if (throwState == 1&&throwFrame==10) {
										switch (throwType)
										{
											case 0:{
												collided=hitTest(thing1Frames[2], leftFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - leftFrames[animIndex].getHeight());
											}break;
											case 1:{
												collided=hitTest(thing2Frames[2], leftFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - leftFrames[animIndex].getHeight());
											}break;
											case 2:{
												collided=hitTest(thing3Frames[0], leftFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - leftFrames[animIndex].getHeight());
											}break;
											case 3:{
												collided=hitTest(thing3Frames[4], leftFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - leftFrames[animIndex].getHeight());
											}break;
										}
										if (collided) {
											hits++;
											subState = 1; 
											throwState = 2;
											throwFrame = 0;
											collided = false;
										}
									}
								}break;
								case 6:{
									screen.drawImage(rightFrames[animIndex], playerX, playerY, Graphics.BOTTOM | Graphics.HCENTER);
									if (throwState == 1&&throwFrame==10) {
										switch (throwType)
										{
											case 0:{
												collided=hitTest(thing1Frames[2], rightFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - rightFrames[animIndex].getHeight());
											}break;
											case 1:{
												collided=hitTest(thing2Frames[2], rightFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - rightFrames[animIndex].getHeight());
											}break;
											case 2:{
												collided=hitTest(thing3Frames[0], rightFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - rightFrames[animIndex].getHeight());
											}break;
											case 3:{
												collided=hitTest(thing3Frames[4], rightFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - rightFrames[animIndex].getHeight());
											}break;
										}
										if (collided) {
											hits++;
											subState = 1; 
											throwState = 2;
											throwFrame = 0;
											collided = false;
										}
									}
								}break;
								case 8:{
									screen.drawImage(downFrames[animIndex],playerX , playerY, Graphics.BOTTOM | Graphics.HCENTER);
									if (throwState == 1&&throwFrame==10) {
										switch (throwType)
										{
											case 0:{
												collided=hitTest(thing1Frames[2], downFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - downFrames[animIndex].getHeight());
											}break;
											case 1:{
												collided=hitTest(thing2Frames[2], downFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - downFrames[animIndex].getHeight());
											}break;
											case 2:{
												collided=hitTest(thing3Frames[0], downFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - downFrames[animIndex].getHeight());
											}break;
											case 3:{
												collided=hitTest(thing3Frames[4], downFrames[animIndex],throwX,throwY,
												playerX - 10, playerY - downFrames[animIndex].getHeight());
											}break;
										}
										if (collided) {
											hits++;
											subState = 1; 
											throwState = 2;
											throwFrame = 0;
											collided = false;
										}
									}
								}break;
								// Pose directions 11 to 14 index with animStep, 0 or 1, matching
								// the two-frame pose arrays.
								case 11:{
									screen.drawImage(act1Frames[animStep], playerX, playerY, Graphics.BOTTOM | Graphics.HCENTER);
									if (throwState == 1&&throwFrame==10) {
										switch (throwType)
										{
											case 0:{
												collided=hitTest(thing1Frames[2], act1Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act1Frames[animStep].getHeight());
											}break;
											case 1:{
												collided=hitTest(thing2Frames[2], act1Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act1Frames[animStep].getHeight());
											}break;
											case 2:{
												collided=hitTest(thing3Frames[0], act1Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act1Frames[animStep].getHeight());
											}break;
											case 3:{
												collided=hitTest(thing3Frames[4], act1Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act1Frames[animStep].getHeight());
											}break;
										}
										if (collided) {
											hits++;
											subState = 1; 
											throwState = 2;
											throwFrame = 0;
											collided = false;
										}
									}
								}break;
								case 12:{
									screen.drawImage(act2Frames[animStep], playerX, playerY, Graphics.BOTTOM | Graphics.HCENTER);
									if (throwState == 1&&throwFrame==10) {
										switch (throwType)
										{
											case 0:{
												collided=hitTest(thing1Frames[2], act2Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act2Frames[animStep].getHeight());
											}break;
											case 1:{
												collided=hitTest(thing2Frames[2], act2Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act2Frames[animStep].getHeight());
											}break;
											case 2:{
												collided=hitTest(thing3Frames[0], act2Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act2Frames[animStep].getHeight());
											}break;
											case 3:{
												collided=hitTest(thing3Frames[4], act2Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act2Frames[animStep].getHeight());
											}break;
										}
										if (collided) {
											hits++;
											subState = 1; 
											throwState = 2;
											throwFrame = 0;
											collided = false;
										}
									}
								}break;
								case 13:{
									screen.drawImage(act3Frames[animStep], playerX, playerY, Graphics.BOTTOM | Graphics.HCENTER);
									if (throwState == 1&&throwFrame==10) {
										switch (throwType)
										{
											case 0:{
												collided=hitTest(thing1Frames[2], act3Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act3Frames[animStep].getHeight());
											}break;
											case 1:{
												collided=hitTest(thing2Frames[2], act3Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act3Frames[animStep].getHeight());
											}break;
											case 2:{
												collided=hitTest(thing3Frames[0], act3Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act3Frames[animStep].getHeight());
											}break;
											case 3:{
												collided=hitTest(thing3Frames[4], act3Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act3Frames[animStep].getHeight());
											}break;
										}
										if (collided) {
											hits++;
											subState = 1; 
											throwState = 2;
											throwFrame = 0;
											collided = false;
										}
									}
								}break;
								case 14:{
									screen.drawImage(act4Frames[animStep], playerX, playerY, Graphics.BOTTOM | Graphics.HCENTER);
									if (throwState == 1&&throwFrame==10) {
										switch (throwType)
										{
											case 0:{
												collided=hitTest(thing1Frames[2], act4Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act4Frames[animStep].getHeight());
											}break;
											case 1:{
												collided=hitTest(thing2Frames[2], act4Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act4Frames[animStep].getHeight());
											}break;
											case 2:{
												collided=hitTest(thing3Frames[0], act4Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act4Frames[animStep].getHeight());
											}break;
											case 3:{
												collided=hitTest(thing3Frames[4], act4Frames[animStep],throwX,throwY,
												playerX - 10, playerY - act4Frames[animStep].getHeight());
											}break;
										}
										if (collided) {
											hits++;
											subState = 1; 
											throwState = 2;
											throwFrame = 0;
											collided = false;
										}
									}
								}break;
							}
							
							switch (phase){
								case 0:{
								// Ready state.
									game.textRenderer.setFont(RockBola.normalFont);
									game.textRenderer.drawString("READY", game.screenWidth/ 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
								}break;
								case 1:{
									// Active state: update animation and movement.
									animIndex = (animIndex < 2) ? animIndex + 1 : 0;
									if (direction < 11){
										// Periodically update direction.
										if ((frameCounter % 20) == 0){
											randomChoice = Math.abs(random.nextInt() % 4);
											switch (randomChoice){
												case 0: direction = 2; break;
												case 1: direction = 4; break;
												case 2: direction = 6; break;
												case 3: direction = 8; break;
											}
										}
									} else {
										// Update sub-animation based on frame count.
										if ((frameCounter % 2) == 0){
											if (animStep < 1) {
												++animStep;
											} else {
												++cycleCount;
												if (cycleCount < 4) {
													animStep = 0;
												} else {
													cycleCount = 0;
													++speed;
													randomChoice = Math.abs(random.nextInt() % 4);
													switch (randomChoice){
														case 0: direction = 2; break;
														case 1: direction = 4; break;
														case 2: direction = 6; break;
														case 3: direction = 8; break;
													}
												}
											}
										}
									}
									// Movement based on current direction.
									switch (direction){
										case 2: { // Up.
											// Upper bound leaves room under the HUD: with a 30 px
											// frame and speed 2, playerY must be at least 52 to
											// step up. At a bound one of the other three headings
											// is drawn at random; if it is blocked too, the next
											// paint draws again.
											if (playerY >=20+ downFrames[2].getHeight() + speed) {
												playerY -= speed;
											} else {
												randomChoice = Math.abs(random.nextInt() % 3);
												switch (randomChoice){
													case 0: direction = 4; break;
													case 1: direction = 6; break;
													case 2: direction = 8; break;
												}
											}
										} break;
										case 4: { // Left.
											// Left bound keeps half the act3 frame width on
											// screen.
											if (playerX >= 0 + act3Frames[1].getWidth()/2 + speed) {
												playerX -= speed;
											} else {
												randomChoice = Math.abs(random.nextInt() % 3);
												switch (randomChoice){
													case 0: direction = 6; break;
													case 1: direction = 2; break;
													case 2: direction = 8; break;
												}
											}
										} break;
										case 6: { // Right.
											if (playerX <= screenWidth - act4Frames[1].getWidth()/2 - speed) {
												playerX += speed;
											} else {
												randomChoice = Math.abs(random.nextInt() % 3);
												switch (randomChoice){
													case 0: direction = 4; break;
													case 1: direction = 2; break;
													case 2: direction = 8; break;
												}
											}
										} break;
										case 8: { // Down.
											// The target may walk until its feet are within speed
											// pixels of the bottom.
											if (playerY <= screenHeight - speed) {
												playerY += speed;
											} else {
												randomChoice = Math.abs(random.nextInt() % 3);
												switch (randomChoice){
													case 0: direction = 4; break;
													case 1: direction = 6; break;
													case 2: direction = 2; break;
												}
											}
										} break;
									}
								}break;
							}
						}break;
						// Runs on every paint of the hit display, so with soundMode 0 the sound is
						// started each paint; start failures are ignored.
						case 1:{ // Target hit.
							if(game.soundMode==0)
							{
							  System.out.println("play sound");
							  try{
								  game.soundPlayer.start();
							  }
							  catch(Exception e){}
							}
							// The hit picture replaces the walking sprite at the same anchor.
							screen.drawImage(ballImage, playerX, playerY, Graphics.BOTTOM | Graphics.HCENTER);
							// Show the projectile at its landing point.
							switch (throwType){
								// Types 0, 1 and 3 blink at the landing point on even frames; type
								// 2 steps through its three impact frames with throwFrame 0 to 2
								// and shows none at 3.
								case 0: {
									if ((frameCounter % 2) == 0) {
										int offsetX = 0 + throwX * 10 / 10;
										screen.drawImage(thing1Frames[2],offsetX , throwY, Graphics.VCENTER | Graphics.HCENTER);
									}
								} break;
								case 1: {
									if ((frameCounter % 2) == 0){
										int offsetX = 0 + throwX * 10 / 10;
										screen.drawImage(thing2Frames[2], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
									}
								} break;
								case 2: {
									switch (throwFrame) {
										case 0: {
											int offsetX = 0 + throwX * 10 / 10;
											screen.drawImage(thing3Frames[1], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
										} break;
										case 1: {
											int offsetX = 0 + throwX * 10 / 10;
											screen.drawImage(thing3Frames[2], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
										} break;
										case 2: {
											int offsetX = 0 + throwX * 10 / 10;
											screen.drawImage(thing3Frames[3], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
										} break;
									}
								} break;
								case 3: {
									if ((frameCounter % 2) == 0) {
										int offsetX = 0 + throwX * 10 / 10;
										screen.drawImage(thing3Frames[4], offsetX, throwY, Graphics.VCENTER | Graphics.HCENTER);
									}
								} break;
							}
							// throwFrame is raised before the test, so star 0 shows at 1, star 1
							// at 2 and 3, none at 4; the paint after that ends the display, five
							// paints in all.
							if (throwFrame < 4) { // Maximum animation frames for the hit state.
								++throwFrame;
								if (throwFrame == 0 || throwFrame == 1) {
									screen.drawImage(starFrames[0],playerX, playerY - ballImage.getHeight(), Graphics.VCENTER | Graphics.HCENTER);
								} else if (throwFrame == 2 || throwFrame == 3) {
									screen.drawImage(starFrames[1], playerX, playerY - ballImage.getHeight(), Graphics.VCENTER | Graphics.HCENTER);
								}
							} else {
								// Hit state ended.
								subState = 0;
								// Picks a walk heading, so a pose interrupted by the hit is not
								// resumed.
								randomChoice = Math.abs(random.nextInt() % 4);
								switch (randomChoice){
									case 0: direction = 2; break;
									case 1: direction = 4; break;
									case 2: direction = 6; break;
									case 3: direction = 8; break;
								}
								throwFrame = 0;
								throwState = 0;
							}
						}break;
					}
				
				
					// While playing, the crosshair shows and moves only when no throw or hit
					// display is running, moveStep pixels per paint while a key is held;
					// keyReleased sets moveDirection back to 0 to stop it.
					if (phase == 1){
					// Crosshair navigation based on selected input.
						switch (subPhase){
							case 0: {
								if (throwState == 0) {
									screen.drawImage(crosshairImage, crosshairX, crosshairY, Graphics.VCENTER | Graphics.HCENTER);
									switch (moveDirection){
										case 2: // Up.
											// Stepping up needs at least 20 + moveStep, so the
											// crosshair stays at y 20 or below it on screen.
											if (crosshairY >= 20+moveStep) {
												crosshairY = crosshairY - moveStep;
											}
											break;
										case 4: // Left.
											if (crosshairX >= 0+moveStep) {
												crosshairX = crosshairX - moveStep;
											}
											break;
										case 6: // Right.
											if (crosshairX <= screenWidth-moveStep) {
												crosshairX = crosshairX + moveStep;
											}
											break;
										case 8: // Down.
											if (crosshairY <= screenHeight-moveStep) {
												crosshairY = crosshairY + moveStep;
											}
											break;
									}
								}
								// Time countdown: update every 10 frames.
								if ((frameCounter % 10) == 0) {
									if (timeLeft > 0) {
										--timeLeft;
										if ((timeLeft % 15) == 0) {
											animStep = 0;
											direction = 11 + Math.abs(random.nextInt() % 4);
										}
									} else {
										// Time over.
										subPhase = 1;
									}
								}
							} break;
							case 1: {
								game.textRenderer.setFont(RockBola.highlightFont);	
								game.textRenderer.drawString("GAME OVER", screenWidth/ 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
							} break;
						}
					}
					// Draw the HUD.
					screen.drawImage(unitImage, 0, -1, Graphics.TOP | Graphics.LEFT);
					game.textRenderer.setFont(RockBola.hudFont);
					game.textRenderer.drawString("TIME:" + timeLeft, 2, 2, Graphics.TOP | Graphics.LEFT);
					game.textRenderer.drawString("HITS:" + hits, screenWidth - 2, 2, Graphics.TOP | Graphics.RIGHT);
					
				}break;
				// Six tiles in two rows of three, shifted by the scroll: with scrollX 40 the
				// columns start at x -140, 36 and 212, the rows at -6 and 202.
				case 2:{
					// Draw the scrolling background tiles.
					screen.drawImage(background, 0 - 100 - scrollX, 0 - 6 - scrollY, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(bgLayer2, 76 - scrollX, 0 - 6 - scrollY, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(bgLayer3, 252 - scrollX, 0 - 6 - scrollY, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(bgLayer4, 0 - 100 - scrollX, 200 + 2 - scrollY, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(bgLayer5, 76 - scrollX, 200 + 2 - scrollY, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(bgLayer6, 252 - scrollX, 200 + 2 - scrollY, Graphics.TOP | Graphics.LEFT);
						  
					// Draw the main character.
					switch (subState){
						// Standing shows frame 1 of the current facing; the load step sets
						// moveDirection to 8, so a fresh run faces down.
						case 0: { // STAND.
							switch(moveDirection){
							case 2:{
								screen.drawImage(upFrames[1],playerX , playerY, Graphics.VCENTER | Graphics.HCENTER);
							}break;
							case 4:{
								screen.drawImage(leftFrames[1],playerX , playerY, Graphics.VCENTER | Graphics.HCENTER);
							}break;
							case 6:{
								screen.drawImage(rightFrames[1], playerX , playerY, Graphics.VCENTER | Graphics.HCENTER);
							}break;
							case 8:{
								screen.drawImage(downFrames[1],playerX , playerY, Graphics.VCENTER | Graphics.HCENTER);
							}break;
						}			
					} break;
						case 1: { // WALK.
							switch(moveDirection){
								case 2:{
									screen.drawImage(upFrames[animIndex], playerX , playerY, Graphics.VCENTER | Graphics.HCENTER);
									// Ensure that the player moves upward only within top boundary.
									if (playerY - upFrames[0].getWidth() / 2 >= 0 + speed) {
										if (playerY > unitImage.getHeight() + speed) {
											playerY -= speed;
										}
									}
								}break;
								case 4:{
									screen.drawImage(leftFrames[animIndex],playerX, playerY, Graphics.VCENTER | Graphics.HCENTER);
									// Check boundaries and scrolling.
									if (playerX - leftFrames[0].getWidth() / 2 >= 0 + speed) {
										if (scrollX >= -100 + speed && scrollX <= 100 + speed) {
											if (playerX > screenWidth / 2) {
												playerX -= speed;
											} else{
												scrollX -= speed;
											}
										} else {
											if (playerX > 40) {
												playerX -= speed;
											}
										}
									}
								}break;
								case 6:{
									screen.drawImage(rightFrames[animIndex],playerX,playerY, Graphics.VCENTER | Graphics.HCENTER);
									// Check boundaries and scrolling.
									if (playerX + rightFrames[0].getWidth() / 2 <= screenWidth - speed) {
										if (scrollX >= -100 - speed && scrollX <= 100 - speed) {
											if (playerX < screenWidth / 2) {
												playerX += speed;
											} else{
												scrollX += speed;
											}
										} else {
											if (playerX < 204) {
												playerX += speed;
											}
										}
									}
								}break;
								case 8:{
									screen.drawImage(downFrames[animIndex],playerX, playerY, Graphics.VCENTER | Graphics.HCENTER);
									// Ensure that the player moves downward only within bottom boundary.
									if (playerY + downFrames[0].getHeight() / 2 <= screenHeight - speed) {
										playerY += speed;
									}
								}break;
							}
							// Repeat animation for the walking state.
							if (animIndex < 2) {
								++animIndex;
							} else {
								animIndex = 0;
							}
						}break;
						case 2: { // Caught.
							screen.drawImage(ballImage,playerX, playerY, Graphics.VCENTER | Graphics.HCENTER);
							// The subPhase test makes the life loss and sound happen once;
							// subPhase 1 then shows GAME OVER until FIRE.
							if (subPhase == 0) {
								if(game.soundMode==0)
								{
								  try{
									  game.soundPlayer.start();
								  }
								  catch(Exception e){}
								}
								hits--;
								subPhase = 1;
							}
						}break;
					}	
					// Draw opponents.
					for (int i = 0; i < targetStates.length; i++){
						switch (targetStates[i]){
							case 0: { // Chasing.
								switch (targetTypes[i]){
									case 2: { // Up.
										screen.drawImage(act1Frames[targetFrames[i]],targetXs[i] - scrollX, targetYs[i] - scrollY, Graphics.VCENTER | Graphics.HCENTER);
										if (phase == 1) {
											targetYs[i] -= targetSpeeds[i];
										}
									} break;
									case 4: { // Left.
										screen.drawImage(act3Frames[targetFrames[i]], targetXs[i] - scrollX, targetYs[i] - scrollY, Graphics.VCENTER | Graphics.HCENTER);
										if (phase == 1) {
											targetXs[i] -= targetSpeeds[i];
										}
									} break;
									case 6: { // Right.
										screen.drawImage(act4Frames[targetFrames[i]],targetXs[i] - scrollX, targetYs[i] - scrollY, Graphics.VCENTER | Graphics.HCENTER);
										if (phase == 1) {
											targetXs[i] += targetSpeeds[i];
										}
									} break;
									case 8: { // Down.
										screen.drawImage(act2Frames[targetFrames[i]],targetXs[i] - scrollX,targetYs[i] - scrollY, Graphics.VCENTER | Graphics.HCENTER);
										if (phase == 1) {
											targetYs[i] += targetSpeeds[i];
										}
									} break;
								}
								if (phase == 1) {
									// Cop frames cycle 0, 1, 2 while active.
									targetFrames[i] = targetFrames[i] < 2 ? targetFrames[i] + 1 : 0;
									// Steer towards the player; even opponents close in horizontally first, odd ones vertically.
									switch (i){
										case 0: case 2: case 4: case 6: {
											if (targetXs[i] - scrollX <= playerX - hitMargin) {
												if (targetYs[i] - scrollY <= playerY - hitMargin) {
													targetTypes[i] = 8; // Direction: DOWN
												} else if (targetYs[i] - scrollY >= playerY + hitMargin) {
													targetTypes[i] = 2; // Direction: UP
												} else {
													targetTypes[i] = 6; // Direction: RIGHT
												}
											} else if (targetXs[i] - scrollX >= playerX + hitMargin) {
												if (targetYs[i] - scrollY <= playerY - hitMargin) {
													targetTypes[i] = 8; // Direction: DOWN
												} else if (targetYs[i] - scrollY >= playerY + hitMargin) {
													targetTypes[i] = 2; // Direction: UP
												} else {
													targetTypes[i] = 4; // Direction: LEFT
												}
											} else {
												if (targetYs[i] - scrollY <= playerY - hitMargin) {
													targetTypes[i] = 8; // Direction: DOWN
												} else if (targetYs[i] - scrollY >= playerY + hitMargin) {
													targetTypes[i] = 2; // Direction: UP
												} else {
													// Collision with player.
													subState = 2;
													if (targetXs[i] - scrollX > playerX) {
														if (targetYs[i] - scrollY > playerY) {
															targetStates[i] = 2;
														} else {
															targetStates[i] = 3;
														}
													} else {
														if (targetYs[i] - scrollY > playerY) {
															targetStates[i] = 1;
														} else {
															targetStates[i] = 4;
														}
													}
												}
											}
										} break;
										case 1: case 3: case 5: case 7: {
											if (targetYs[i] - scrollY <= playerY - hitMargin) {
												if (targetXs[i] - scrollX <= playerX - hitMargin) {
													targetTypes[i] = 6; // Direction: RIGHT
												} else if (targetXs[i] - scrollX >= playerX + hitMargin) {
													targetTypes[i] = 4; // Direction: LEFT
												} else {
													targetTypes[i] = 8; // Direction: DOWN
												}
											} else if (targetYs[i] - scrollY >= playerY + hitMargin) {
												if (targetXs[i] - scrollX <= playerX - hitMargin) {
													targetTypes[i] = 6;
												} else if (targetXs[i] - scrollX >= playerX + hitMargin) {
													targetTypes[i] = 4;
												} else {
													targetTypes[i] = 2;
												}
											} else {
												if (targetXs[i] - scrollX <= playerX - hitMargin) {
													targetTypes[i] = 6;
												} else if (targetXs[i] - scrollX >= playerX + hitMargin) {
													targetTypes[i] = 4;
												} else {
													// Collision with player.
													subState = 2;
													if (targetXs[i] - scrollX > playerX) {
														if (targetYs[i] - scrollY > playerY) {
															targetStates[i] = 2;
														} else {
															targetStates[i] = 3;
														}
													} else {
														if (targetYs[i] - scrollY > playerY) {
															targetStates[i] = 1;
														} else {
															targetStates[i] = 4;
														}
													}
												}
											}
										} break;
									}
								}
							}break;
							// States 1 to 4 only draw the caught pose; nothing in this loop
							// returns a cop to chasing, the next run rebuilds the arrays.
							case 1:{
								screen.drawImage(thing1Frames[0], targetXs[i] - scrollX, targetYs[i] - scrollY, Graphics.VCENTER | Graphics.HCENTER);
							}break;
							case 2:{
								screen.drawImage(thing1Frames[1], targetXs[i] - scrollX, targetYs[i] - scrollY, Graphics.VCENTER | Graphics.HCENTER);
							}break;
							case 3:{
								screen.drawImage(thing1Frames[2], targetXs[i] - scrollX, targetYs[i] - scrollY, Graphics.VCENTER | Graphics.HCENTER);
							}break;
							case 4:{
								screen.drawImage(thing1Frames[3], targetXs[i] - scrollX, targetYs[i] - scrollY, Graphics.VCENTER | Graphics.HCENTER);
							}break;
						}
					}
					switch (phase){
						case 0:{
							game.textRenderer.setFont(RockBola.normalFont);
							game.textRenderer.drawString("READY", game.screenWidth/ 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
						}break;
						case 1:{
							switch (subPhase){
								case 0:{
									// Time on the field counts up.
									if ((frameCounter % 10) == 0) {
										// Survival time, one step per 10 frames, feeds the score
										// when FIRE is pressed after being caught.
										++timeLeft;
									}
								}break;
								case 1:{
									// Caught. Draw stars over the player.
									if (throwFrame2 == 0 || throwFrame2 == 1) {
										screen.drawImage(starFrames[0], playerX, playerY - ballImage.getHeight(), Graphics.VCENTER | Graphics.HCENTER);
									} else if (throwFrame2 == 2 || throwFrame2 == 3) {
										screen.drawImage(starFrames[1], playerX, playerY - ballImage.getHeight(), Graphics.VCENTER | Graphics.HCENTER);
									}
									throwFrame2 = throwFrame2 < 3 ? throwFrame2 + 1 : 0;
									game.textRenderer.setFont(RockBola.highlightFont);	
									game.textRenderer.drawString("GAME OVER", screenWidth/ 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
								}break;
							}
						}break;
					}
					// Draw the HUD.
					screen.drawImage(unitImage, 0, -1, Graphics.TOP | Graphics.LEFT);
					game.textRenderer.setFont(RockBola.hudFont);
					game.textRenderer.drawString("TIME:" + timeLeft, 2, 2, Graphics.TOP | Graphics.LEFT);
					// In game 2 hits holds the remaining lives, shown as LIFE.
					game.textRenderer.drawString("LIFE:" + hits, screenWidth - 2, 2, Graphics.TOP | Graphics.RIGHT);
				}break;
			// Rows are drawn top to bottom so lower fans overlap the ones above; each row's two
			// decorations go down first, under that row's fans.
			case 3:{
// Draw the overall background image.
					screen.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
					// First row of fans.
					screen.drawImage(ballImage, 30, 45, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(ballImage, 135, 45, Graphics.TOP | Graphics.LEFT);
					drawFanRow(screen, 0);
					// Second row.
					screen.drawImage(ballImage, 25, 80, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(ballImage, 140, 80, Graphics.TOP | Graphics.LEFT);
					drawFanRow(screen, 2);
					// Third row.
					screen.drawImage(ballImage, 20, 115, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(ballImage, 145, 115, Graphics.TOP | Graphics.LEFT);
					drawFanRow(screen, 4);
					// Fourth row.
					screen.drawImage(ballImage, 15, 155, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(ballImage, 145, 155, Graphics.TOP | Graphics.LEFT);
					drawFanRow(screen, 6);
					// Fifth row.
					screen.drawImage(ballImage, 10, 200, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(ballImage, 150, 200, Graphics.TOP | Graphics.LEFT);
					drawFanRow(screen, 8);
					// Bottom rows.
					screen.drawImage(ballImage, 5, 250, Graphics.TOP | Graphics.LEFT);
					screen.drawImage(ballImage, 150, 250, Graphics.TOP | Graphics.LEFT);
					drawFanRow(screen, 10);

					// Idle fans flip between frames 0 and 1 every animTimers or targetTypes
					// frames, 2 or 3, so with a period of 3 a fan changes pose on every third
					// frame.
					if (phase == 1) {
						// Advance the idle animations.
						for (int i = 0; i < targetStates.length; ++i){
							switch (playerStates[i]){
								case 0: {
									if ((frameCounter % animTimers[i]) == 0) {
										frameIndexes[i] = frameIndexes[i] < 1 ? frameIndexes[i] + 1 : 0;
									}
								} break;
								default: break;
							}
							switch (targetStates[i]){
								case 0:{
									if ((frameCounter % targetTypes[i]) == 0) {
										targetFrames[i] = targetFrames[i] < 1 ? targetFrames[i] + 1 : 0;
									}
								} break;
								default: break;
							}
						}
					}
					// Draw the selection marker and let the computer side throw.
					switch (teamIndex){
						case 0: {
							screen.drawImage(crosshairImage, xPositions[selIndex1] + leftFrames[0].getWidth()/2, yPositions[selIndex1] - leftFrames[0].getHeight(), Graphics.BOTTOM | Graphics.HCENTER);
							if (phase == 1 && subPhase == 0) {
// If current state is 0 then choose a new thrower (randomly)
								if ((frameCounter % 40) == 0 && aimState == 0) {
									selIndex2 = Math.abs(random.nextInt() % 12);
									aimState = 1;
								}
								switch (aimState) {
									case 1: {
										// A busy fan is replaced by another random pick, tried
										// again on the next paint.
										if (targetStates[selIndex2] == 0) {
											throwFrame2 = 0;
											// The right fan's throw starts at its right edge, one
											// frame height above its feet.
											targetX = targetXs[selIndex2]+rightFrames[2].getWidth();
											targetY = targetYs[selIndex2] - rightFrames[2].getHeight();
                                            throwType2=Math.abs(random.nextInt()%4);
											aimState = 2;
											// Mark as aiming.
											targetStates[selIndex2] = 1;
										} else {
											// Retry if already chosen.
											selIndex2 = Math.abs(random.nextInt()%12);
											aimState = 1;
										}
									} break;
									case 2: {
										// Release the throw.
										if (targetStates[selIndex2] == 1) {
											throwProgress2=0;
											targetIndex2=selIndex1;
											hitFlag2=Math.abs(random.nextInt()%2);
											aimState = 3;
											targetStates[selIndex2] = 2;
										} else {
											aimState = 0;
										}
									} break;
								}
							}
						} break;
						// Team 1 mirrors this: the computer throws for the left side through
						// throwState 1, 2, 3 and aims at the right fan the player has selected.
						case 1: {
							screen.drawImage(crosshairImage, targetXs[selIndex2] + rightFrames[0].getWidth()/2, targetYs[selIndex2] - rightFrames[0].getHeight(), Graphics.BOTTOM | Graphics.HCENTER);
							if (phase == 1 && subPhase == 0) {
// If current state is 0 then choose a new thrower (randomly)
								if ((frameCounter % 40) == 0 && throwState == 0) {
									selIndex1 = Math.abs(random.nextInt() % 12);
									throwState = 1;
								}
								switch (throwState) {
									case 1: {
										if (playerStates[selIndex1] == 0) {
											throwFrame = 0;
											throwX = xPositions[selIndex1];
											throwY = yPositions[selIndex1] - leftFrames[2].getHeight();
                                            throwType=Math.abs(random.nextInt()%4);
											throwState = 2;
											// Mark as aiming.
											playerStates[selIndex1] = 1;
										} else {
											// Retry if already chosen.
											selIndex1 = Math.abs(random.nextInt()%12);
											throwState = 1;
										}
									} break;
									case 2: {
										// Release the throw.
										if (playerStates[selIndex1] == 1) {
											throwProgress=0;
											hitFlag1=Math.abs(random.nextInt()%2);
											targetIndex1=selIndex2;
											throwState = 3;
											playerStates[selIndex1] = 2;
										} else {
											throwState = 0;
										}
									} break;
								}
							}
						} break;
					}

					// Draw left side projectile if throw is active.
					if (throwState > 0) {
						drawPlayerProjectiles(screen);
					}
					// Draw right side projectile if aimState is active.
					if (aimState > 0) {
						drawOpponentProjectiles(screen);
					}

					switch (phase) {
						case 0: {
							game.textRenderer.setFont(RockBola.normalFont);
							game.textRenderer.drawString("READY", game.screenWidth / 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
						} break;
						case 1: {
							switch (subPhase) {
								case 0: {
// Show the team banners with cheers from time to time.
									switch (screenStep) {
										case 0:
										case 1: {
											if (timer < 90) {
												++timer;
											} else {
												count = 1 + Math.abs(random.nextInt() % 2);
												switch (screenStep) {
													case 0: { screenStep = 2; } break;
													case 1: { screenStep = 3; } break;
												}
												timer = 0;
											}
										} break;
										case 2: { // First team banner.
											screen.setColor(0,0,0);
											// Clears a strip under the banner; the text is centred
											// in the space left of the right-aligned banner, so
											// with width 240 and a 100 px banner it centres at x
											// 70.
											screen.fillRect(0, screenHeight- teamBanner1.getHeight(), screenWidth, teamBanner1.getHeight());
											screen.drawImage(teamBanner1, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
											switch (count) {
												case 1: {
													game.textRenderer.setFont(RockBola.normalFont);
													game.textRenderer.drawString("Come on lads!", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
													game.textRenderer.drawString("Show them", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 15, Graphics.TOP | Graphics.HCENTER);
													game.textRenderer.drawString("what you got!", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 25, Graphics.TOP | Graphics.HCENTER);
												} break;
												case 2: {
													game.textRenderer.setFont(RockBola.normalFont);
													game.textRenderer.drawString("Go get", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 10, Graphics.TOP | Graphics.HCENTER);
													game.textRenderer.drawString("them tigers!!", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 20, Graphics.TOP | Graphics.HCENTER);
												} break;
											}
											if (timer < 30) {
												++timer;
											} else {
												screenStep = 1;
												timer = 0;
											}
										} break;
										case 3: { // Second team banner.
											screen.setColor(0,0,0);
											// The strip height comes from the first banner for
											// both banners.
											screen.fillRect(0, screenHeight- teamBanner1.getHeight(), screenWidth, teamBanner1.getHeight());
											screen.drawImage(teamBanner2, screenWidth, screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
											switch (count) {
												case 1: {
													game.textRenderer.setFont(RockBola.normalFont);
													game.textRenderer.drawString("Come on lads!", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 5, Graphics.TOP | Graphics.HCENTER);
													game.textRenderer.drawString("Show them", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 15, Graphics.TOP | Graphics.HCENTER);
													game.textRenderer.drawString("what you got!", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 25, Graphics.TOP | Graphics.HCENTER);
												} break;
												case 2: {
													game.textRenderer.setFont(RockBola.normalFont);
													game.textRenderer.drawString("Go get", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 10, Graphics.TOP | Graphics.HCENTER);
													game.textRenderer.drawString("them tigers!!", (screenWidth - teamBanner1.getWidth())/2, screenHeight - teamBanner1.getHeight() + 20, Graphics.TOP | Graphics.HCENTER);
												} break;
											}
											if (timer < 40) {
												++timer;
											} else {
												screenStep = 0;
												timer = 0;
											}
										} break;
									}
// The game ends when one side is knocked out.
									if (playerStates[0] == -1 && playerStates[1] == -1 &&
									    playerStates[2] == -1 && playerStates[3] == -1 &&
									    playerStates[4] == -1 && playerStates[5] == -1 &&
									    playerStates[6] == -1 && playerStates[7] == -1 &&
									    playerStates[8] == -1 && playerStates[9] == -1 &&
									    playerStates[10] == -1 && playerStates[11] == -1) {
										subPhase = 1;
									}
									if (targetStates[0] == -1 && targetStates[1] == -1 &&
									    targetStates[2] == -1 && targetStates[3] == -1 &&
									    targetStates[4] == -1 && targetStates[5] == -1 &&
									    targetStates[6] == -1 && targetStates[7] == -1 &&
									    targetStates[8] == -1 && targetStates[9] == -1 &&
									    targetStates[10] == -1 && targetStates[11] == -1) {
										subPhase = 1;
									}
								} break;
								case 1: {
									game.textRenderer.setFont(RockBola.highlightFont);	
									game.textRenderer.drawString("GAME OVER", screenWidth/ 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
								} break;
							}
						} break;
					}

					// Draw the HUD.
					screen.drawImage(unitImage, 0, -1, Graphics.TOP | Graphics.LEFT);
					game.textRenderer.setFont(RockBola.hudFont);
					// hits always counts the left side here, so team 1's labels swap the two
					// counters.
					switch (teamIndex){
						case 0: {
							game.textRenderer.drawString("YOU:" + hits, 2, 2, Graphics.TOP | Graphics.LEFT);
							game.textRenderer.drawString("OPP:" + opponentHits, screenWidth - 2, 2, Graphics.TOP | Graphics.RIGHT);
						} break;
						case 1: {
							game.textRenderer.drawString("YOU:" + opponentHits, 2, 2, Graphics.TOP | Graphics.LEFT);
							game.textRenderer.drawString("OPP:" + hits, screenWidth - 2, 2, Graphics.TOP | Graphics.RIGHT);
						} break;
					}
			}break;
		}break;
		}
		// Result picture: background, the game's picture at (10,96) and its text centred near the
		// top.
		case 1:{
			// Draw the background image.
			screen.drawImage(background, 0,0, Graphics.TOP | Graphics.LEFT);
			screen.drawImage(bgLayer2, 10,96, Graphics.TOP | Graphics.LEFT);
			screen.drawImage(bgLayer3,screenWidth/2, 50, Graphics.TOP | Graphics.HCENTER);
		}break;
		case 2:{
			// Draw the background image and the instructions for the selected game.
			screen.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
			switch(gameType)
			{
				case 1:{
					game.textRenderer.setFont(RockBola.normalFont);
					game.textRenderer.drawString(game.menu.titles[0], game.screenWidth/ 2,40, Graphics.TOP | Graphics.HCENTER);
					// The lines are rebuilt on every paint; drawLines lays them out from the
					// screen centre starting at y 80, using the menu's scroll offset that UP and
					// DOWN change.
					game.menu.lines = new String[]{"Take aim at the","referee and at","the right moment,","throw whatever","is on hand.","Score points","with direct hits."};
					game.menu.drawLines(screen,game.menu.lines,game.screenWidth/2,80,9,15,TextStyle.normal);
					screen.drawImage(manImage,game.screenWidth,game.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
					}break;
				case 2:{
					game.textRenderer.setFont(RockBola.normalFont);
					game.textRenderer.drawString(game.menu.titles[1], game.screenWidth/ 2,40, Graphics.TOP | Graphics.HCENTER);
					game.menu.lines = new String[]{"Run around the","field in your", "'birthday suit'","and avoid getting","busted by the cops.","The longer you", "stay on the field,","the more you score."};
					game.menu.drawLines(screen,game.menu.lines,game.screenWidth/2,80,9,15,TextStyle.normal);
					screen.drawImage(manImage,game.screenWidth,game.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
					}break;
				case 3:{
					switch(subScreen)
					{
						case 0:{
							game.textRenderer.setFont(RockBola.normalFont);
							game.textRenderer.drawString(game.menu.titles[2], game.screenWidth/ 2,40, Graphics.TOP | Graphics.HCENTER);
							game.menu.lines = new String[]{"Gang up against","the opposing team","supporters and","knock them down","with missiles.","Three knocks each","and they are out","for the count."};
							game.menu.drawLines(screen,game.menu.lines,game.screenWidth/2,80,9,15,TextStyle.normal);
							screen.drawImage(manImage,game.screenWidth,game.screenHeight, Graphics.BOTTOM | Graphics.RIGHT);
						}break;
						case 1:{
				// Team selection screen.
							game.textRenderer.setFont(RockBola.normalFont);
							game.textRenderer.drawString("SELECT YOUR TEAM", game.screenWidth/ 2,50, Graphics.TOP | Graphics.HCENTER);
							screen.drawImage(teamBanner1,screenWidth/2,80, Graphics.TOP | Graphics.HCENTER);
							screen.drawImage(teamBanner2,screenWidth/2,160, Graphics.TOP | Graphics.HCENTER);
							switch (teamIndex) {
								case 0: {
									// The highlight image sits 2 px above the chosen banner, and
									// the chosen team's name uses the highlight font.
									screen.drawImage(selectImage,screenWidth/2,78, Graphics.TOP | Graphics.HCENTER);
									game.textRenderer.setFont(RockBola.highlightFont);	
									game.textRenderer.drawString("Hudson Hecklers", game.screenWidth/ 2,130, Graphics.TOP | Graphics.HCENTER);
									game.textRenderer.setFont(RockBola.normalFont);	
									game.textRenderer.drawString("Yobbo Squad", game.screenWidth/ 2,210, Graphics.TOP | Graphics.HCENTER);
								} break;
								case 1: {
									screen.drawImage(selectImage,screenWidth/2,158, Graphics.TOP | Graphics.HCENTER);
										game.textRenderer.setFont(RockBola.highlightFont);	
									game.textRenderer.drawString("Yobbo Squad", game.screenWidth/ 2,210, Graphics.TOP | Graphics.HCENTER);
									game.textRenderer.setFont(RockBola.normalFont);	
									game.textRenderer.drawString("Hudson Hecklers", game.screenWidth/ 2,130, Graphics.TOP | Graphics.HCENTER);
								} break;
							}
						}break;
					}	
				}break;
			}
		}break;
		case 3:{
			// Draw the score background.
					screen.drawImage(background, 0, 0, Graphics.TOP | Graphics.LEFT);
					game.textRenderer.setFont(RockBola.normalFont);
					switch(gameType)
					{
						case 3:{
							game.textRenderer.drawString("SCORECARD", game.screenWidth/ 2,50, Graphics.TOP | Graphics.HCENTER);
							switch (teamIndex){
								// With team 0 the left fans are the player's: if they are all out
								// only the total is shown, and if the right fans are all out the
								// breakdown is shown. Example with a starting score of 0:
								// (7-4)x10=30.
								case 0: {
									if (playerStates[0] == -1 && playerStates[1] == -1 &&
									    playerStates[2] == -1 && playerStates[3] == -1 &&
									    playerStates[4] == -1 && playerStates[5] == -1 &&
									    playerStates[6] == -1 && playerStates[7] == -1 &&
									    playerStates[8] == -1 && playerStates[9] == -1 &&
									    playerStates[10] == -1 && playerStates[11] == -1){
										game.textRenderer.drawString("SCORE:" + score, game.screenWidth/ 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
									}
									if (targetStates[0] == -1 && targetStates[1] == -1 &&
									    targetStates[2] == -1 && targetStates[3] == -1 &&
									    targetStates[4] == -1 && targetStates[5] == -1 &&
									    targetStates[6] == -1 && targetStates[7] == -1 &&
									    targetStates[8] == -1 && targetStates[9] == -1 &&
											targetStates[10] == -1 && targetStates[11] == -1){
										game.textRenderer.drawString("Your hits:" + hits, game.screenWidth/ 2, 85, Graphics.TOP | Graphics.HCENTER);
										game.textRenderer.drawString("Opponent hits:" + opponentHits, game.screenWidth/ 2, 105, Graphics.TOP | Graphics.HCENTER);
										game.textRenderer.drawString("Score:", game.screenWidth/ 2, 125, Graphics.TOP | Graphics.HCENTER);
										game.textRenderer.drawString("(" + hits + "-" + opponentHits + ")x10=" + score, game.screenWidth/ 2, 145, Graphics.TOP | Graphics.HCENTER);
									}
								} break;
								case 1: {
									if (playerStates[0] == -1 && playerStates[1] == -1 &&
									    playerStates[2] == -1 && playerStates[3] == -1 &&
									    playerStates[4] == -1 && playerStates[5] == -1 &&
									    playerStates[6] == -1 && playerStates[7] == -1 &&
									    playerStates[8] == -1 && playerStates[9] == -1 &&
									    playerStates[10] == -1 && playerStates[11] == -1) {
										game.textRenderer.drawString("Your hits:" + opponentHits, game.screenWidth/ 2, 85, Graphics.TOP | Graphics.HCENTER);
										game.textRenderer.drawString("Opponent hits:" + hits, game.screenWidth/ 2, 105, Graphics.TOP | Graphics.HCENTER);
										game.textRenderer.drawString("Score:", game.screenWidth/ 2, 125, Graphics.TOP | Graphics.HCENTER);
										game.textRenderer.drawString("(" + opponentHits + "-" + hits + ")x10=" + score, game.screenWidth/ 2, 145, Graphics.TOP | Graphics.HCENTER);
									}
									if (targetStates[0] == -1 && targetStates[1] == -1 &&
									    targetStates[2] == -1 && targetStates[3] == -1 &&
									    targetStates[4] == -1 && targetStates[5] == -1 &&
									    targetStates[6] == -1 && targetStates[7] == -1 &&
									    targetStates[8] == -1 && targetStates[9] == -1 &&
									    targetStates[10] == -1 && targetStates[11] == -1){
										game.textRenderer.drawString("SCORE:" + score, game.screenWidth/ 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
									}
								} break;
							}
						}break;
						// Games other than 3 show just the running total.
						default:
						{
							game.textRenderer.drawString("SCORECARD", game.screenWidth/ 2,50, Graphics.TOP | Graphics.HCENTER);
							game.textRenderer.drawString("SCORE:" + score, game.screenWidth/ 2, screenHeight / 2, Graphics.TOP | Graphics.HCENTER);
						}break;
					}
			
		
		}break;
		// Loads the chosen game, sets its start values, then resetState returns to READY; this
		// paint draws only the cleared screen and the next draws the game.
		case 20:{
			// Load the selected game.
			unloadImages();
			try{
				RockBola.hudFont= Image.createImage("/font3.png");
				unitImage=Image.createImage("/unit.png");
				switch(gameType){
					case 1:{
						background = Image.createImage("/bg1.png");
						ballImage =Image.createImage("/mhd.png");
						crosshairImage = Image.createImage("/zx.png");
						upFrames = new Image[3];
						downFrames = new Image[3];
						leftFrames = new Image[3];
						rightFrames = new Image[3];
						for (int i = 0; i < upFrames.length; i++) {
						upFrames[i] = Image.createImage("/mu"+i+".png");
						downFrames[i] = Image.createImage("/md"+i+".png");
						leftFrames[i] = Image.createImage("/ml"+i+".png");
						rightFrames[i] = Image.createImage("/mr"+i+".png");
						}
						starFrames = new Image[2];
						for (int i = 0; i < starFrames.length; i++) {
						starFrames[i] = Image.createImage("/star"+i+".png");
						}
						act1Frames = new Image[2];
						act2Frames = new Image[2];
						act3Frames = new Image[2];
						act4Frames = new Image[2];
						for (int i = 0; i < act1Frames.length; i++) {
						act1Frames[i] = Image.createImage("/act1"+i+".png");
						act2Frames[i] = Image.createImage("/act2"+i+".png");
						act3Frames[i] = Image.createImage("/act3"+i+".png");
						act4Frames[i] = Image.createImage("/act4"+i+".png");
						}
						thing1Frames = new Image[4];
						thing2Frames = new Image[4];
						for (int i = 0; i < thing1Frames.length; i++) {
						thing1Frames[i] = Image.createImage("/thing1"+i+".png");
						thing2Frames[i] = Image.createImage("/thing2"+i+".png");
						}
						thing3Frames = new Image[5];
						for (int i = 0; i < thing3Frames.length; i++) {
						thing3Frames[i] = Image.createImage("/thing3"+i+".png");
						}
// Game 1 start: no throw or hit display, crosshair centred, 99 ticks on the clock, target speed 2.
animIndex = 0;// Initialize animation properties 
subState = 0;
moveDirection = 0;
throwState = 0;
aimState = 0;
cycleCount = 0;
animStep = 0;
throwX = 0;
throwY = 0;
						speed = 2;
						// Random start inside the walk bounds: x from half the act3 width plus a
						// random offset, y from the upper walk bound plus a random offset below
						// the screen height, so y is the target's feet.
						playerX = 0+act3Frames[1].getWidth()/2 + Math.abs(random.nextInt()%(screenWidth - act4Frames[1].getWidth()/2 - speed));
						playerY = 20+downFrames[2].getHeight()+ Math.abs(random.nextInt()%(screenHeight -( 20+downFrames[2].getHeight())));
						timeLeft = 99;
						hits = 0;
						throwType = 0;
						randomChoice = Math.abs(random.nextInt()%4);
						crosshairX = screenWidth / 2;
						crosshairY = screenHeight / 2;
						throwFrame = 0;
						switch (randomChoice){
							case 0: direction = 2; break;// UP 
							case 1: direction = 4; break;//LEFT 
							case 2: direction = 6; break;//RIGHT 
							case 3: direction = 8; break;// DOWN 
						}
					}break;
					case 2:{
						background = Image.createImage("/bg21.png");
						bgLayer2 = Image.createImage("/bg22.png");
						bgLayer3 = Image.createImage("/bg23.png");
						bgLayer4 = Image.createImage("/bg24.png");
						bgLayer5 = Image.createImage("/bg25.png");
						bgLayer6 = Image.createImage("/bg26.png");
						ballImage =Image.createImage("/mmhd.png");
						upFrames = new Image[3];
						downFrames = new Image[3];
						leftFrames = new Image[3];
						rightFrames = new Image[3];
						starFrames = new Image[2];
						for (int i = 0; i < starFrames.length; i++) {
						starFrames[i] = Image.createImage("/star"+i+".png");
						}
						for (int i = 0; i < upFrames.length; i++) {
						upFrames[i] = Image.createImage("/mmu"+i+".png");
						downFrames[i] = Image.createImage("/mmd"+i+".png");
						leftFrames[i] = Image.createImage("/mml"+i+".png");
						rightFrames[i] = Image.createImage("/mmr"+i+".png");
						}
						act1Frames = new Image[3];
						act2Frames = new Image[3];
						act3Frames = new Image[3];
						act4Frames = new Image[3];
						for (int i = 0; i < act1Frames.length; i++) {
						act1Frames[i] = Image.createImage("/pu"+i+".png");
						act2Frames[i] = Image.createImage("/pd"+i+".png");
						act3Frames[i] = Image.createImage("/pl"+i+".png");
						act4Frames[i] = Image.createImage("/pr"+i+".png");
						}
						thing1Frames = new Image[4];
						for (int i = 0; i < thing1Frames.length; i++) {
						thing1Frames[i] = Image.createImage("/pc"+i+".png");
						}
						subState = 0;
						moveDirection = 8;// BOTTOM
						timeLeft = 0;
						animIndex = 0;
						playerX = screenWidth / 2;
						playerY = screenHeight / 2;
						speed = 4;
						// In game 2 hits counts lives; three runs are allowed.
						hits = 3;// Player starts with 3 lives.
						
						// Fresh arrays on each load, sized by initialStates, so the cop count
						// follows that table.
						targetStates= new int[initialStates.length];
						targetTypes= new int[initialStates.length];
						targetXs= new int[initialStates.length];
						targetYs= new int[initialStates.length];
						targetFrames= new int[initialStates.length];
						startFrames= new int[initialStates.length];
						targetSpeeds= new int[initialStates.length];
						targetKinds= new int[initialStates.length];
						for (int i = 0; i < initialStates.length; i++) 
						{
							targetStates[i] = initialStates[i];
							targetTypes[i] = initialTypes[i];
							// Assign a random start area.
							targetKinds[i] = i <= 5 ? i : Math.abs(random.nextInt()%5);
							// Zones in world coordinates: 0 top strip x 44..219, y 12..41; 1 top x
							// 220..395; 2 column x 176..205, y 0..207; 3 bottom x 220..395, y
							// 270..299; 4 bottom x 44..219; 5 column x -118..-89, seen only after
							// scrolling left.
							switch (targetKinds[i]) {
								case 0: { targetXs[i] =  44 + Math.abs(random.nextInt() % 176); targetYs[i] = 12 + Math.abs(random.nextInt() % 30); } break;
								case 1: { targetXs[i] = 220 + Math.abs(random.nextInt() % 176); targetYs[i] = 12 + Math.abs(random.nextInt() % 30); } break;
								case 2: { targetXs[i] = 176 + Math.abs(random.nextInt() % 30); targetYs[i] = Math.abs(random.nextInt() % 208); } break;
								case 3: { targetXs[i] = 220 + Math.abs(random.nextInt() % 176); targetYs[i] = 270 + Math.abs(random.nextInt() % 30); } break;
								case 4: { targetXs[i] =  44 + Math.abs(random.nextInt() % 176); targetYs[i] = 270 + Math.abs(random.nextInt() % 30); } break;
								case 5: { targetXs[i] = -118 + Math.abs(random.nextInt() % 30); targetYs[i] = Math.abs(random.nextInt() % 208); } break;
							}
							// startFrames was just allocated, so every cop starts on frame 0.
							targetFrames[i] = startFrames[i];
							
							// Each cop keeps its speed, 1 to 3 px per paint, for the whole run.
							targetSpeeds[i] = 1 + Math.abs(random.nextInt() % 3);// Enemy moving speeds: 1~3
						}
					}break;
					case 3:{
						background = Image.createImage("/bg3.png");
						ballImage =Image.createImage("/mmmhd.png");
						crosshairImage = Image.createImage("/manselect.png");
						selectImage = Image.createImage("/imgselect.png");
						teamBanner1=Image.createImage("/dm0.png");
						teamBanner2=Image.createImage("/dm1.png");
						leftFrames = new Image[7];
						rightFrames = new Image[7];
						for (int i = 0; i < leftFrames.length; i++) {
						leftFrames[i] = Image.createImage("/mmml"+i+".png");
						rightFrames[i] = Image.createImage("/mmmr"+i+".png");
						}
						thing1Frames = new Image[4];
						thing2Frames = new Image[4];
						for (int i = 0; i < thing1Frames.length; i++) {
						thing1Frames[i] = Image.createImage("/thing1"+i+".png");
						thing2Frames[i] = Image.createImage("/thing2"+i+".png");
						}
						thing3Frames = new Image[5];
						for (int i = 0; i < thing3Frames.length; i++) {
						thing3Frames[i] = Image.createImage("/thing3"+i+".png");
						}
						upFrames = new Image[2];
						for (int i = 0; i < upFrames.length; i++) {
						upFrames[i] = Image.createImage("/star"+i+".png");
						}
						timeLeft = 99;
						targetIndex1 = 0;
						targetIndex2 = 0;
						throwProgress = 0;
						throwProgress2 = 0;
						hitFlag1 = 0;// 0:miss 1:hit 
						hitFlag2 = 0;// 0:miss 1:hit 
						selIndex1 = 0;
						selIndex2 = 1; 
						throwFrame = 0;
						throwFrame2 = 0;
						opponentHits = 0;
						hits = 0;
						targetStates= new int[stateInit.length];
						targetTypes= new int[typeInit.length];
						targetXs= new int[initXs.length];
						targetYs= new int[initYs.length];
						targetFrames= new int[frameInit.length];
						targetSpeeds= new int[stateInit.length];
						hitTimers= new int[stateInit.length];
						hitTotals= new int[stateInit.length];
						// Every fan on both sides starts idle with zeroed counters; random start
						// frames and periods of 2 or 3 keep the fans from moving in step.
						for (int i = 0; i < targetStates.length; i++) {
							targetStates[i] = stateInit[i];
							targetXs[i] = initXs[i];
							playerStates[i] = stateInit[i];
							hitCounters[i] = stateInit[i];
							opponentHitTotals[i] = stateInit[i];
							hitTimers[i] = stateInit[i];
							hitTotals[i] = stateInit[i];
							targetYs[i] = initYs[i];
							targetFrames[i] = Math.abs(random.nextInt() % 2);
							frameIndexes[i] = Math.abs(random.nextInt() % 2);
							targetTypes[i] = 2+Math.abs(random.nextInt() % 2);// Setup animation timings.
							animTimers[i] = 2+Math.abs(random.nextInt() % 2);
						}
					}break;
				}	
			}catch(Exception e){System.out.println("Error in image loading"+e);}
			// resetState must come after the per-game setup; it clears throwState and aimState and
			// puts the game back to READY.
			resetState();
			screenState=0;
		}break;
		// Result picture: file names are built from gameType, then the screen shows once with
		// screenState 1.
		case 21:{
			unloadImages();
			try{
				background = Image.createImage("/nbg.png");
				bgLayer2= Image.createImage("/nimg"+gameType+".png");
		  		bgLayer3= Image.createImage("/ntext"+gameType+".png");
			}catch(Exception e){System.out.println("Error in image loading"+e);}
			screenState=1;
		}break;
		// Instructions: games 3 and 4 also load the team images for the selection page.
		case 22:{
			unloadImages();
			try{
			background = Image.createImage("/menubg.png");
	  		manImage = Image.createImage("/iman.png");
				// Load images for mode selection based on gameType.
				switch(gameType){
					case 3:{
		    			selectImage= Image.createImage("/imgselect.png");
		    			teamBanner1= Image.createImage("/dm0.png");
		    			teamBanner2= Image.createImage("/dm1.png");
					}break;
					case 4:{
		    			selectImage= Image.createImage("/imgselect.png");
		    			teamBanner1= Image.createImage("/dm2.png");
		    			teamBanner2= Image.createImage("/dm3.png");
					}break;
				}
			}catch(Exception e){System.out.println("Error in image loading"+e);}
			screenState=2;
		}break;
		// Scorecard uses the menu background.
		case 23:{
			unloadImages();
			try{
			background = Image.createImage("/menubg.png");
			}catch(Exception e){System.out.println("Error in image loading"+e);}
			screenState=3;
		}break;
	}
	}else{
			// Game Pause
				screen.setColor(255,255,255);
				screen.fillRect(0,screenHeight/2-10,screenWidth,20);
				screen.setColor(0,0,0);
				screen.drawString("PAUSED", screenWidth / 2, screenHeight / 2-6, Graphics.TOP | Graphics.HCENTER);
			}
			// Runs on every paint, paused or not, blacking rows 300 to 319.
			screen.setColor(0,0,0);
 			screen.fillRect(0,300, 240, 20 );
}
/**
 * Maps the key to a game action and only updates shared fields; paint does the rest on its next
 * call. While paused only the pause keys in the default branch act.
 */
public final void keyPressed(int keyCode)
{
	switch (getGameAction(keyCode))
	{
		case Canvas.UP:
		case Canvas.KEY_NUM2:{
			if (!paused){
				switch(screenState){
					case 0:{
						// Direction keys steer only during play, not on the READY or GAME OVER
						// screens.
						if (phase == 1 && subPhase == 0){
							switch(gameType){
								case 1:{
									// Game 1: the crosshair keeps moving in this direction until
									// the key is released.
									moveDirection = 2;
								}break;
								case 2:{
									// Game 2: once caught, direction keys no longer start walking.
									if (subState != 2) {
										subState = 1;
										moveDirection = 2;
									}
								}break;
								case 3:{
									switch (teamIndex) {
										case 0:{
											// Up moves the selection one row up in the same column
											// and wraps from row 0 to row 5: index 5 becomes 3, 0
											// becomes 10 and 1 becomes 11. Only allowed while the
											// player's side has no throw running.
											if (throwState == 0) {
												if (selIndex1 > 1) {
													selIndex1 -= 2;
												} else if (selIndex1 == 1) {
													selIndex1 = 11;
												} else {
													selIndex1 = 10;
												}
											}
										}break;
										case 1:{
											if (aimState == 0) {
												selIndex2 = selIndex2 > 1 ? selIndex2 - 2 : (selIndex2 == 1 ? 11 : 10);
											}
										}break;
									}
									
								}break;
								case 4:{
									// Game 4 only changes the move during stage 1 in the first
									// half of a throw with the default move 4; UP, LEFT and RIGHT
									// pick 1, 3 and 5.
									if (stage == 1 && throwState == 2 && moveDirection == 4 && throwProgress <= 5){
										moveDirection = 1;
									}
								}break;
							}
						}
					}break;
					case 2:{
						switch(subScreen)
						{
							case 0:{
								// Instruction page scroll, one step per key press.
								game.menu.scrollOffset-=1;
							}break;
							case 1:{
								// Two teams, so UP and DOWN both just toggle between 0 and 1.
								teamIndex = teamIndex > 0 ? teamIndex - 1 : 1;
							}break;
						}	
					}break;
				}
			}
		}break;
		case Canvas.LEFT:
		case Canvas.KEY_NUM4:{
			if (!paused){
				if (screenState == 0) {
					if (phase == 1 && subPhase == 0){
						switch(gameType){
							case 1:{
								moveDirection = 4;
							}break;
							case 2:{
								if (subState != 2) {
										subState = 1;
										moveDirection = 4;
								}
							}break;
							case 3:{
								switch (teamIndex) {
									case 0:{
										if (throwState == 0) {
											// Left steps back one fan and wraps 0 to 11; right
											// wraps 11 to 0.
											if (selIndex1 > 0) {
												--selIndex1;
											} else {
												selIndex1 = 11;
											}
										}
									}break;
									case 1:{
										if (aimState == 0) {
											selIndex2 = selIndex2 > 0 ? selIndex2 - 1 : 11;
										}
									}break;
								}
							}break;
							case 4:{
								if (stage == 1 && throwState == 2 && moveDirection == 4 && throwProgress <= 5){
									moveDirection = 3;
								}

							}break;
						}
					}
				}
			}
		}break;
		case Canvas.RIGHT:
		case Canvas.KEY_NUM6:{
			if (!paused){
				if (screenState == 0) {
					if (phase == 1 && subPhase == 0){
						switch(gameType){
							case 1:{
								moveDirection = 6;
							}break;
							case 2:{
								if (subState != 2) {
										subState = 1;
										moveDirection = 6;
								}
							}break;
							case 3:{
								switch (teamIndex) {
									case 0:{
										if (throwState == 0) {
											// Right steps forward through all twelve fans,
											// wrapping 11 to 0.
											if (selIndex1 < 11) {
												++selIndex1;
											} else {
												selIndex1 = 0;
											}
										}
									}break;
									case 1:{
										if (aimState == 0) {
											selIndex2 = selIndex2 < 11 ? selIndex2 + 1 : 0;
										}
									}break;
								}
							}break;
							case 4:{
								if (stage == 1 && throwState == 2 && moveDirection == 4 && throwProgress <= 5){
									moveDirection = 5;
								}
							}break;
						}	
					}
				}
			}
			
		}break;
		case Canvas.DOWN:
		case Canvas.KEY_NUM8:{
			if (!paused){
				switch(screenState){
					case 0:{
						if (phase == 1 && subPhase == 0){
							switch(gameType){
								case 1:{
									moveDirection = 8;
								}break;
								case 2:{
									if (subState != 2) {
										subState = 1;
										moveDirection = 8;
									}
								}break;
								case 3:{
									switch (teamIndex) {
										case 0:{
											if (throwState == 0) {
												// Down moves one row down in the same column,
												// wrapping index 10 to 0 and 11 to 1.
												if (selIndex1 < 10) {
													selIndex1 += 2;
												} else if (selIndex1 == 10) {
													selIndex1 = 0;
												} else {
													selIndex1 = 1;
												}
											}
										}break;
										case 1:{
											if (aimState == 0) {
												selIndex2 = selIndex2 < 10 ? selIndex2 + 2 : (selIndex2 == 10 ? 0 : 1);
											}
										}break;
									}
								}break;
							}
						}
					}break;
					case 2:{
						switch(subScreen)
						{
							case 0:{
								game.menu.scrollOffset+=1;
							}break;
							case 1:{
								teamIndex = teamIndex < 1 ? teamIndex + 1 : 0;
							}break;
						}	
					}break;
				}
			}
		}break;
		case Canvas.FIRE:
		case Canvas.KEY_NUM5:{
			if (!paused){
// Fire / OK key.
				switch (screenState){
					case 0:{
						switch (phase){
							// Leaving READY starts frameCounter and with it all timed events.
							case 0:
							{
							// Start the game.
							phase = 1;	
							}break;
							case 1:
							{
								switch (subPhase){
									case 0:
									{
										switch(gameType)
										{
											case 1:{
												// Game 1: one throw at a time; the landing point is
												// fixed at the crosshair's position when FIRE is
												// pressed.
												if (throwState == 0) {
													throwX = crosshairX;
													throwY = crosshairY;
													throwType = Math.abs(random.nextInt() % 4);
													throwState = 1;
												}
											}break;
											case 3:{
												switch (teamIndex) {
													case 0:{
														switch (throwState) {
														case 0: {
															// Pick the selected thrower if idle.
															if (playerStates[selIndex1] == 0) {
																throwFrame = 0;
																throwX = xPositions[selIndex1];
																throwY = yPositions[selIndex1] - leftFrames[2].getHeight();
                                                                throwType=Math.abs(random.nextInt()%4);
																throwState = 1;
																// Mark as aiming.
																playerStates[selIndex1] = 1;
															}
														} break;
														case 1: {
															// Release the throw.
															if (playerStates[selIndex1] == 1) {
																throwProgress = 0;
																hitFlag1 = Math.abs(random.nextInt()%2);
																throwState = 2;
																playerStates[selIndex1] = 2;
															}
														} break;
													}
												}break;
												case 1:{
														// For team 1 the player's side counts aimState 0
														// idle, 1 aiming, 2 thrown, unlike the computer's 1,
														// 2, 3 on the same field; drawOpponentProjectiles
														// only needs aimState above 0.
														switch (aimState) {
														case 0: {
															// Pick the selected thrower if idle.
															if (targetStates[selIndex2] == 0) {
																throwFrame2 = 0;
																targetX = targetXs[selIndex2]+rightFrames[2].getWidth();
																targetY = targetYs[selIndex2] - rightFrames[2].getHeight();
                                                                throwType2=Math.abs(random.nextInt()%4);
																aimState = 1;
																// Mark as aiming.
																targetStates[selIndex2] = 1;
															}
														} break;
														case 1: {
															// Release the throw.
															if (targetStates[selIndex2] == 1) {
																throwProgress2=0;
																hitFlag2=Math.abs(random.nextInt()%2);
																aimState = 2;
																targetStates[selIndex2] = 2;
															}
														} break;
													}
													}break;
												}	
											}break;
											case 4:{
												// Game 4 FIRE steps: stage 0 moves throwState 0 to
												// 1, then to 2 after chooseOpponentMove, and
												// throwState 3 moves to stage 2; stage 1 with
												// throwState 3 ends the round.
												switch (stage) {
													case 0: {
														switch (throwState) {
															case 0: {
																throwState = 1;
																subState = 0;
															} break;
															case 1: {
																chooseOpponentMove();
																throwState = 2;
																subState = 0;
															} break;
															case 3: {
																stage = 2;
															} break;
														}
													} break;
													case 1: {
														switch (throwState) {
						case 3: {
																if (pauseCounter < 4) {
																	pauseCounter++;
																	stage = 3;

																} else {
																	if (opponentHits == hits) {					
																		stage = 3;
																	} else {
																		// A win adds ten per hit of lead; a loss sets the
																		// running score to 0. A tie, or a pauseCounter under
																		// 4, moves to stage 3 instead.
																		score = hits - opponentHits > 0 ? score + ((hits - opponentHits) * 10) : 0;
																		screenState = 21;
																	}
																}
															} break;
														}
													} break;
												}
											}break;
										}
										
									}break;
									case 1:
									{
										switch(gameType)
										{
											case 1:{
												// Game 1 pays 10 per hit, so 12 hits add 120.
												score=score+hits*10;
												screenState=21;
											}break;
											case 2:{
												// Game 2 pays 10 per survival tick, so 25 ticks add
												// 250; with lives left the cops respawn as on load
												// and resetState returns to READY, keeping score and
												// lives.
												score=score+timeLeft*10;
												if (hits > 0) {
													// Lives left: restart the run.
													timeLeft = 0;
													subState = 0;
													moveDirection = 8;// BOTTOM
													animIndex = 0;
													playerX = screenWidth / 2;
													playerY = screenHeight / 2;
													speed = 4;
													targetStates= new int[initialStates.length];
													targetTypes= new int[initialStates.length];
													targetXs= new int[initialStates.length];
													targetYs= new int[initialStates.length];
													targetFrames= new int[initialStates.length];
													startFrames= new int[initialStates.length];
													targetSpeeds= new int[initialStates.length];
													targetKinds= new int[initialStates.length];
													for (int i = 0; i < initialStates.length; i++) 
													{
														targetStates[i] = initialStates[i];
														targetTypes[i] = initialTypes[i];
														// Assign a random start area.
														targetKinds[i] = i <= 5 ? i : Math.abs(random.nextInt()%5);
														switch (targetKinds[i]) {
															case 0: { targetXs[i] =  44 + Math.abs(random.nextInt() % 176); targetYs[i] = 12 + Math.abs(random.nextInt() % 30); } break;
															case 1: { targetXs[i] = 220 + Math.abs(random.nextInt() % 176); targetYs[i] = 12 + Math.abs(random.nextInt() % 30); } break;
															case 2: { targetXs[i] = 176 + Math.abs(random.nextInt() % 30); targetYs[i] = Math.abs(random.nextInt() % 208); } break;
															case 3: { targetXs[i] = 220 + Math.abs(random.nextInt() % 176); targetYs[i] = 270 + Math.abs(random.nextInt() % 30); } break;
															case 4: { targetXs[i] =  44 + Math.abs(random.nextInt() % 176); targetYs[i] = 270 + Math.abs(random.nextInt() % 30); } break;
															case 5: { targetXs[i] = -118 + Math.abs(random.nextInt() % 30); targetYs[i] = Math.abs(random.nextInt() % 208); } break;
														}
														targetFrames[i] = startFrames[i];
														 
														targetSpeeds[i] = 1 + Math.abs(random.nextInt() % 3);// Enemy moving speeds: 1~3
													}
													resetState();
												} else {
													screenState=21;
												}
											}break;
											case 3:{
												switch (teamIndex) {
													case 0:{
														// Game 3 pays ten per hit of lead for the player's
														// side: 7 against 4 adds 30, while a tie or a loss
														// sets the running score to 0.
														score = hits - opponentHits > 0 ? score + (hits - opponentHits) * 10 : 0;
													}break;
													case 1:{
														score = opponentHits - hits > 0 ? score + (opponentHits - hits) * 10 : 0;
													}break;
												}	
												screenState=21;
											}break;
										}
									}break;
								}
							}break;
					
						}
					}break;
					case 1:{
						// Result picture leads to the scorecard.
						screenState=23;
					}break;
					case 2:{
						// Games 1 and 2 load straight away; games 3 and 4 first show the team
						// page.
						if(gameType<3)
						{screenState=20;}
						else{
						switch(subScreen)
						{
							case 0:{
								subScreen = 1;
							}break;
							case 1:{
								screenState=20;
								subScreen = 0;
							}break;
						}
						}
					}break;
					case 3:
					{
						// Scorecard leads back to the menu.
						returnToMenu();
					}break;
				}
			
			}
		}break;
		default:
			{
				// These four raw key codes leave gameplay for the menu with state 15, only while
				// unpaused; the game's fields are left as they are.
				if(keyCode==-21||keyCode==42||keyCode==21||keyCode==-6)
				{
					if(!paused&&screenState==0){
						RockBola.state=15;
						game.display.setCurrent(game.menu);
					}
				}
				// Pause toggles only on the gameplay screen; repaint shows or removes the bar at
				// once.
				if(keyCode==-22||keyCode==35||keyCode==22||keyCode==-7)
				{
						if (screenState==0){
							paused=!paused;
							repaint();
						}
				}
			}
			break;
	}
}
/**
 * Releasing a direction stops game 1's crosshair and returns game 2's player to standing unless
 * caught; it works during play and after GAME OVER alike.
 */
public final void keyReleased(int keyCode)
{
	switch (getGameAction(keyCode))
	{
		case Canvas.UP:		
		case Canvas.KEY_NUM2:{
			if (!paused) {
				if (screenState == 0) {
					if (phase == 1) {
						switch(gameType)
						{
							case 1:{
								moveDirection = 0;
							}break;
							case 2:{
								if (subState != 2) {
			                        subState = 0;
								}
							}break;
						}
					}
				}
			}
		}break;
		case Canvas.LEFT:
		case Canvas.KEY_NUM4:{
			if (!paused) {
				if (screenState == 0) {
					if (phase == 1) {
						switch(gameType)
						{
							case 1:{
								moveDirection = 0;
							}break;
							case 2:{
								if (subState != 2) {
			                        subState = 0;
								}
							}break;
						}
					}
				}
			}
		}break;
		case Canvas.RIGHT:
		case Canvas.KEY_NUM6:{
			if (!paused) {
				if (screenState == 0) {
					if (phase == 1) {
						switch(gameType)
						{
							case 1:{
								moveDirection = 0;
							}break;
							case 2:{
								if (subState != 2) {
			                        subState = 0;
								}
							}break;
						}
					}
				}
			}
		}break;
		case Canvas.DOWN:
		case Canvas.KEY_NUM8:{
			if (!paused){
				if (screenState == 0) {
					if (phase == 1) {
						switch(gameType)
						{
							case 1:{
								moveDirection = 0;
							}break;
							case 2:{
								if (subState != 2) {
			                        subState = 0;
								}
							}break;
						}
					}
				}
			}
		}break;
	}
}
/**
 * Draws the two fans of one row on each side and advances their timed states: 0 idle, 1 aiming, 2
 * thrown, 3 knocked down, 4 missed, 5 hit, 6 out, -1 gone. Left fans count with hitCounters, right
 * fans with hitTimers, one step per paint.
 */
private void drawFanRow(Graphics g,int startIndex) {
    for (int i = startIndex; i < startIndex + 2; i++) {
        // Left side fan.
        switch (playerStates[i]) {
            case 0: { // Idle.
                g.drawImage(leftFrames[frameIndexes[i]], xPositions[i], yPositions[i], Graphics.BOTTOM | Graphics.LEFT);
            } break;
            case 1: { // Aiming.
                // The projectile in hand is drawn at throwX and throwY, the one left throw in
                // progress.
                g.drawImage(leftFrames[2], xPositions[i], yPositions[i], Graphics.BOTTOM | Graphics.LEFT);
				// Draw the projectile in hand.
				switch (throwType) {
					case 0: {
						g.drawImage(thing1Frames[0], throwX, throwY, Graphics.VCENTER | Graphics.LEFT);
					} break;
					case 1: {
						g.drawImage(thing2Frames[0], throwX, throwY, Graphics.VCENTER | Graphics.LEFT);
					} break;
					case 2: {
						g.drawImage(thing3Frames[0], throwX, throwY, Graphics.VCENTER | Graphics.LEFT);
					} break;
					case 3: {
						g.drawImage(thing3Frames[4], throwX, throwY, Graphics.VCENTER | Graphics.LEFT);
					} break;
				}
            } break;
            case 2: { // Throwing.
                g.drawImage(leftFrames[3], xPositions[i] + leftFrames[2].getWidth() / 2, yPositions[i], Graphics.BOTTOM | Graphics.HCENTER);
            } break;
            case 3: { // Knocked down.
                g.drawImage(leftFrames[6], xPositions[i] - 2, yPositions[i], Graphics.BOTTOM | Graphics.LEFT);
                // Draw blinking stars above.
                if ((hitCounters[i] >= 1 && hitCounters[i] <= 3) || (hitCounters[i] >= 7 && hitCounters[i] <= 9) || (hitCounters[i] >= 13 && hitCounters[i] <= 15) ||
                    (hitCounters[i] >= 19 && hitCounters[i] <= 21) || (hitCounters[i] >= 25 && hitCounters[i] <= 27)) {
                    g.drawImage(upFrames[0],xPositions[i] - 2 + leftFrames[6].getWidth() / 2, yPositions[i] - leftFrames[6].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
                } else if ((hitCounters[i] >= 4 && hitCounters[i] <= 6) || (hitCounters[i] >= 10 && hitCounters[i] <= 12) || (hitCounters[i] >= 16 && hitCounters[i] <= 18) ||
                           (hitCounters[i] >= 22 && hitCounters[i] <= 24) || (hitCounters[i] >= 28 && hitCounters[i] <= 30)) {
                    g.drawImage(upFrames[1], xPositions[i] - 2 + leftFrames[6].getWidth() / 2, yPositions[i] - leftFrames[6].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
                }
                // After 31 paints down the fan is idle again and can throw.
                if (hitCounters[i] < 30) {		
                    ++hitCounters[i];
                } else {
                    hitCounters[i] = 0;
                    playerStates[i] = 0; // back to idle.
                }
            } break;
            case 4: { // Missed.
                g.drawImage(leftFrames[4], xPositions[i] + leftFrames[2].getWidth() / 2, yPositions[i], Graphics.BOTTOM | Graphics.HCENTER);
                // Missed and hit each last three paints; a hit then leads into the knocked-down
                // stage.
                if (hitCounters[i] < 2) {
                    ++hitCounters[i];
                } else {
                    hitCounters[i] = 0;
                    playerStates[i] = 0; // back to idle.
                }
            } break;
            case 5: { // Hit.
                g.drawImage(leftFrames[5], xPositions[i] + leftFrames[2].getWidth() / 2, yPositions[i], Graphics.BOTTOM | Graphics.HCENTER);
                if (hitCounters[i] < 2) {
                    ++hitCounters[i];
                } else {
                    hitCounters[i] = 0;
                    playerStates[i] = 3; // knocked down.
                }
            } break;
            case 6: { // Out.
                // Blink before disappearing.
                if ((hitCounters[i] % 2) == 0) {
                    g.drawImage(leftFrames[5], xPositions[i] + leftFrames[2].getWidth() / 2, yPositions[i], Graphics.BOTTOM | Graphics.HCENTER);
                }
                if (hitCounters[i] < 8) {
                    ++hitCounters[i];
                } else {
                    hitCounters[i] = 0;
                    playerStates[i] = -1;
                }
            } break;
        }
        // Right side fan.
        switch (targetStates[i]) {
            case 0: { // Idle.
                // Right fans are anchored by their right edge at targetXs plus one frame width, so
                // targetXs is a fan's left edge.
                g.drawImage(rightFrames[targetFrames[i]], targetXs[i] + rightFrames[0].getWidth(), targetYs[i], Graphics.BOTTOM | Graphics.RIGHT);
            } break;
            case 1: { // Aiming.
                g.drawImage(rightFrames[2], targetXs[i] + rightFrames[0].getWidth(), targetYs[i], Graphics.BOTTOM | Graphics.RIGHT);
				// Draw the projectile in hand.
				switch (throwType2) {
					case 0: {
						g.drawImage(thing1Frames[0], targetX, targetY, Graphics.VCENTER | Graphics.HCENTER);
					} break;
					case 1: {
						g.drawImage(thing2Frames[0], targetX, targetY, Graphics.VCENTER | Graphics.HCENTER);
					} break;
					case 2: {
						g.drawImage(thing3Frames[0], targetX, targetY, Graphics.VCENTER | Graphics.HCENTER);
					} break;
					case 3: {
						g.drawImage(thing3Frames[4], targetX, targetY, Graphics.VCENTER | Graphics.HCENTER);
					} break;
				}
            } break;
            case 2: { // Throwing.
                g.drawImage(rightFrames[3], targetXs[i] + rightFrames[0].getWidth() - rightFrames[2].getWidth()/2, targetYs[i], Graphics.BOTTOM | Graphics.HCENTER);
            } break;
            case 3: { // Knocked down.
                // Knocked-down right fans are drawn from 9 px right of their left edge.
                g.drawImage(rightFrames[6], targetXs[i] + 9, targetYs[i], Graphics.BOTTOM | Graphics.LEFT);
                // Draw blinking stars above.
                if ((hitTimers[i] >= 1 && hitTimers[i] <= 3) || (hitTimers[i] >= 7 && hitTimers[i] <= 9) || (hitTimers[i] >= 13 && hitTimers[i] <= 15) ||
                    (hitTimers[i] >= 19 && hitTimers[i] <= 21) || (hitTimers[i] >= 25 && hitTimers[i] <= 27)) {
                    g.drawImage(upFrames[0], targetXs[i] + 9 + rightFrames[6].getWidth() / 2, targetYs[i] - rightFrames[6].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
                } else if ((hitTimers[i] >= 4 && hitTimers[i] <= 6) || (hitTimers[i] >= 10 && hitTimers[i] <= 12) || (hitTimers[i] >= 16 && hitTimers[i] <= 18) ||
                           (hitTimers[i] >= 22 && hitTimers[i] <= 24) || (hitTimers[i] >= 28 && hitTimers[i] <= 30)) {
                    g.drawImage(upFrames[1], targetXs[i] + 9 + rightFrames[6].getWidth() / 2, targetYs[i] - rightFrames[6].getHeight(), Graphics.VCENTER | Graphics.HCENTER);
                }
                if (hitTimers[i] < 30) {
                    ++hitTimers[i];
                } else {
                    hitTimers[i] = 0;
                    targetStates[i] = 0; // back to idle.
                }
            } break;
            case 4: { // Missed.
                g.drawImage(rightFrames[4], targetXs[i] + rightFrames[0].getWidth() - rightFrames[2].getWidth()/2, targetYs[i], Graphics.BOTTOM | Graphics.HCENTER);
                if (hitTimers[i] < 2) {
                    ++hitTimers[i];
                } else {
                    hitTimers[i] = 0;
                    targetStates[i] = 0; // back to idle.
                }
            } break;
            case 5: { // Hit.
                g.drawImage(rightFrames[5], targetXs[i] + rightFrames[0].getWidth() - rightFrames[2].getWidth()/2, targetYs[i], Graphics.BOTTOM | Graphics.HCENTER);
                if (hitTimers[i] < 2) {
                    ++hitTimers[i];
                } else {
                    hitTimers[i] = 0;
                    targetStates[i] = 3;
                }
            } break;
            case 6: { // Out.
                // Blink before disappearing.
                if ((hitTimers[i] % 2) == 0) {
                    g.drawImage(rightFrames[5], targetXs[i] + rightFrames[0].getWidth() - rightFrames[2].getWidth()/2, targetYs[i], Graphics.BOTTOM | Graphics.HCENTER);
                }
                if (hitTimers[i] < 8) {
                    ++hitTimers[i];
                } else {
                    hitTimers[i] = 0;
                    targetStates[i] = -1;
                }
            } break;
        }
    }
}
/**
 * Runs the left side's throws: draws the aim line while a left fan aims and the flying projectile
 * once it is thrown, then settles hit or miss on the fan the throw was aimed at when it lands.
 */
private void drawPlayerProjectiles(Graphics g) {
    for (int i = 0; i < playerStates.length; i++) {
        switch (playerStates[i]) {
            case 1: { // Aiming.
                if (teamIndex == 0) {
                    // Draw the aim line.
                    g.setStrokeStyle(Graphics.DOTTED);
                    g.setColor(255, 0, 0);
                    g.drawLine(throwX, throwY - 1, targetXs[targetIndex1] + rightFrames[0].getWidth()/2, targetYs[targetIndex1] - rightFrames[0].getHeight() - 1);
                    g.drawLine(throwX, throwY, targetXs[targetIndex1] + rightFrames[0].getWidth()/2, targetYs[targetIndex1] - rightFrames[0].getHeight());
                    g.drawLine(throwX, throwY + 1, targetXs[targetIndex1] + rightFrames[0].getWidth()/2, targetYs[targetIndex1] - rightFrames[0].getHeight() + 1);
                    g.setStrokeStyle(Graphics.SOLID);
					// Sweep the aim over the targets.
					if ((frameCounter % 2) == 0) {
						if (targetIndex1 < 11) {
							++targetIndex1;
						} else {
							targetIndex1 = 0;
						}
					}
                }
            } break;
            case 2: { // Thrown.
                // Draw the projectile.
                switch (throwType) {
					case 0: {
						// Straight-line flight to the target's head in tenths: from x 50 to a head
						// at 150, progress 4 gives 50 + 100*4/10 = 90. Spin frames advance to 3
						// and then hold.
						g.drawImage(thing1Frames[throwFrame],
						            throwX + (targetXs[targetIndex1] + rightFrames[0].getWidth()/2 - throwX) * throwProgress / 10,
						            throwY + (targetYs[targetIndex1] - rightFrames[0].getHeight() - throwY) * throwProgress / 10,
						            Graphics.VCENTER | Graphics.HCENTER);
						if (throwFrame < 3) {
							++throwFrame;
						}
					} break;
					case 1: {
						g.drawImage(thing2Frames[throwFrame],
						            throwX + (targetXs[targetIndex1] + rightFrames[0].getWidth()/2 - throwX) * throwProgress / 10,
						            throwY + (targetYs[targetIndex1] - rightFrames[0].getHeight() - throwY) * throwProgress / 10,
						            Graphics.VCENTER | Graphics.HCENTER);
						if (throwFrame < 3) {
							++throwFrame;
						}
					} break;
					case 2: {
						g.drawImage(thing3Frames[0],
						            throwX + (targetXs[targetIndex1] + rightFrames[0].getWidth()/2 - throwX) * throwProgress / 10,
						            throwY + (targetYs[targetIndex1] - rightFrames[0].getHeight() - throwY) * throwProgress / 10,
						            Graphics.VCENTER | Graphics.HCENTER);
					} break;
					case 3: {
						g.drawImage(thing3Frames[4],
						            throwX + (targetXs[targetIndex1] + rightFrames[0].getWidth()/2 - throwX) * throwProgress / 10,
						            throwY + (targetYs[targetIndex1] - rightFrames[0].getHeight() - throwY) * throwProgress / 10,
						            Graphics.VCENTER | Graphics.HCENTER);
					} break;
                }
                // Progress 0 to 10 is drawn over 11 paints and the landing is settled in the paint
                // that drew 10.
                if (throwProgress < 10) {
                    ++throwProgress;
                } else {
                    // Only idle, aiming or throwing fans can be hit; a fan already missed, down or
                    // out absorbs the throw with no score and no change.
                    if (targetStates[targetIndex1] >= 0 && targetStates[targetIndex1] <= 2) {
                        // Hitting a right fan that is aiming or mid-throw ends the right side's
                        // cycle: aimState drops to 0 and overwriting its state removes its
                        // projectile.
                        if (targetStates[targetIndex1] == 1 || targetStates[targetIndex1] == 2) {
                            aimState = 0;
                        }
                        hitTimers[targetIndex1] = 0;
                        if (hitFlag1 == 0) {
                            targetStates[targetIndex1] = 4; // miss
                        } else {
							// Credit the hit to the side that threw: hits counts the left side's.
							++hits;
                            // hitTotals 0, 1 and 2 knock the fan down and count up; at 3 the fan
                            // goes out, so the fourth hit puts it out.
                            if (hitTotals[targetIndex1] <= 2) {
                                if(game.soundMode==0)
								{
								  try{
									  game.soundPlayer.start();
								  }
								  catch(Exception e){}
								}
                                targetStates[targetIndex1] = 5; // hit
                                ++hitTotals[targetIndex1];
                            } else {
                                if(game.soundMode==0)
								{
								  try{
										game.soundPlayer.start();
								  }
								  catch(Exception e){}
								}
                                targetStates[targetIndex1] = 6; // out
                            }
                        }
                    }
                    // The thrower goes back to idle and throwState 0 lets the left side throw
                    // again.
                    playerStates[i] = 0;
                    throwState = 0;
                    throwProgress = 0;
                }
            } break;
        }
    }
}
/**
 * Right-side counterpart of drawPlayerProjectiles, with the aim line only when the player holds
 * team 1 and the flight running from targetX, targetY toward the left fan's head.
 */
private void drawOpponentProjectiles(Graphics g) {
    for (int i = 0; i < targetStates.length; i++) {
        switch (targetStates[i]) {
            case 1: { // Aiming.
                if (teamIndex == 1) {
                    // Draw the aim line.
                    g.setStrokeStyle(Graphics.DOTTED);
                    g.setColor(255, 0, 0);
                    g.drawLine(targetX, targetY - 1, xPositions[targetIndex2] + leftFrames[0].getWidth()/2, yPositions[targetIndex2] - leftFrames[0].getHeight() - 1);
                    g.drawLine(targetX, targetY, xPositions[targetIndex2] + leftFrames[0].getWidth()/2, yPositions[targetIndex2] - leftFrames[0].getHeight());
                    g.drawLine(targetX, targetY + 1, xPositions[targetIndex2] + leftFrames[0].getWidth()/2, yPositions[targetIndex2] - leftFrames[0].getHeight() + 1);
                    g.setStrokeStyle(Graphics.SOLID);
                    // Sweep the aim over the targets.
                    if ((frameCounter % 2) == 0) {
                        if (targetIndex2 < 11) {
                            ++targetIndex2;
                        } else {
                            targetIndex2 = 0;
                        }
                    }
                }
            } break;
            case 2: { // Thrown.
                // Draw the projectile.
                switch (throwType2) {
                    case 0: {
                        // Mirrored interpolation: from x 200 toward a head at 80, progress 5 gives
                        // 200 - 120*5/10 = 140.
                        g.drawImage(thing1Frames[throwFrame2],
                                    targetX - (targetX - (xPositions[targetIndex2] + leftFrames[0].getWidth()/2)) * throwProgress2 / 10,
                                    targetY + (yPositions[targetIndex2] - leftFrames[0].getHeight() - targetY) * throwProgress2 / 10,
                                    Graphics.VCENTER | Graphics.HCENTER);
                        if (throwFrame2 < 3) {
                            ++throwFrame2;
                        }
                    } break;
                    case 1: {
                        g.drawImage(thing2Frames[throwFrame2],
                                    targetX - (targetX - (xPositions[targetIndex2] + leftFrames[0].getWidth()/2)) * throwProgress2 / 10,
                                    targetY + (yPositions[targetIndex2] - leftFrames[0].getHeight() - targetY) * throwProgress2 / 10,
                                    Graphics.VCENTER | Graphics.HCENTER);
                        if (throwFrame2 < 3) {
                            ++throwFrame2;
                        }
                    } break;
                    case 2: {
                        g.drawImage(thing3Frames[0],
                                    targetX - (targetX - (xPositions[targetIndex2] + leftFrames[0].getWidth()/2)) * throwProgress2 / 10,
                                    targetY + (yPositions[targetIndex2] - leftFrames[0].getHeight() - targetY) * throwProgress2 / 10,
                                    Graphics.VCENTER | Graphics.HCENTER);
                    } break;
                    case 3: {
                        g.drawImage(thing3Frames[4],
                                    targetX - (targetX - (xPositions[targetIndex2] + leftFrames[0].getWidth()/2)) * throwProgress2 / 10,
                                    targetY + (yPositions[targetIndex2] - leftFrames[0].getHeight() - targetY) * throwProgress2 / 10,
                                    Graphics.VCENTER | Graphics.HCENTER);
                    } break;
                }
                if (throwProgress2 < 10) {
                    ++throwProgress2;
                } else {
                    if (playerStates[targetIndex2] >= 0 && playerStates[targetIndex2] <= 2) {
                        hitCounters[targetIndex2] = 0;
                        if (playerStates[targetIndex2] == 1 || playerStates[targetIndex2] == 2) {
                            throwState = 0;
                        }
                        if (hitFlag2 == 0) {
                            playerStates[targetIndex2] = 4; // miss
                        } else {
                            // opponentHits counts the right side's.
                            ++opponentHits;
                            // opponentHitTotals counts the hits on each left-side fan; here too the
                            // first three hits knock the fan down and the fourth puts it out.
                            if (opponentHitTotals[targetIndex2] <= 2) {
                                if(game.soundMode==0)
								{
								  try{
									  game.soundPlayer.start();
								  }
								  catch(Exception e){}
								}
                                playerStates[targetIndex2] = 5; // hit
                                ++opponentHitTotals[targetIndex2];
                            } else {
                                if(game.soundMode==0)
								{
								  try{
										game.soundPlayer.start();
								  }
								  catch(Exception e){}
								}
                                playerStates[targetIndex2] = 6; // out
                            }
                        }
                    }
                    // The thrower goes back to idle and aimState 0 lets the right side start
                    // another throw.
                    targetStates[i] = 0;
                    aimState = 0;
                    throwProgress2 = 0;
                }
            } break;
        }
    }
}

/**
 * Hands the display back to the menu with state 16.
 */
private void returnToMenu()
{
	RockBola.state=16;
	game.display.setCurrent(game.menu);
}
/**
 * Returns to READY with cleared timers, throw cycles, banner cycle and scroll; hits, score,
 * timeLeft and positions are kept, which game 2 relies on when restarting a life.
 */
public final void resetState(){
    phase = 0;
    frameCounter = 0;
    subPhase = 0;
    collided = false;
    throwState = 0;
    aimState = 0;
    subScreen = 0;
    screenStep = 0;
    timer = 0;
    count = 0;
		scrollX = 0;
		scrollY = 0;
}
 /**
  * Picks the opponent's move from the crosshair's zone: 61 to 101 is the centre, below 61 left,
  * above 101 right. dodgeCounter below 5 chooses the first of each pair of moves.
  */
 private void chooseOpponentMove() {
        randomRoll = Math.abs(random.nextInt() % 10);
        // randomRoll is 0 to 9, so three of ten values set aimFlag; then moveDirection follows
        // direction, otherwise a fixed move. Example: crosshairX 50, dodgeCounter 0, roll 7 gives
        // direction 3 and moveDirection 5.
        aimFlag = (randomRoll <= 2) ? 1 : 0; // 30% chance to aim
		if (crosshairX >= 61 && crosshairX <= 101) {
                // Center.
                direction = dodgeCounter < 5 ? 4 : 1;
                moveDirection = aimFlag == 1 ? direction : 3;
            } else if (crosshairX < 61) {
                // Left.
                direction = dodgeCounter < 5 ? 3 : 0;
                moveDirection = aimFlag == 1 ? direction : 5;
            } else if (crosshairX > 101) {
                // Right.
                direction = dodgeCounter < 5 ? 5 : 2;
                moveDirection = aimFlag == 1 ? direction : 3;
            }
        }
/**
 * Requests a repaint of a fixed 240 by 320 area.
 */
public final void repaintArea()
{
	repaint(0,0,240,320);
}
}
