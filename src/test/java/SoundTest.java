/*
 * Checks that a hit on the referee in game 1 plays the hit sound only while soundMode is 0, by
 * counting the events the Player reports to a listener.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

import org.junit.Test;

public class SoundTest {
	@Test
	public void directHitPlaysTheHitSoundOnlyWithSoundOn() throws Exception {
		RockBola game=Phone.start();
		assertNotNull("the Player, created through the null sound device",game.soundPlayer);
		final Vector events=new Vector();
		game.soundPlayer.addPlayerListener(new PlayerListener(){
			public void playerUpdate(Player player, String event, Object data){
				events.addElement(event);
			}
		});
		GameCanvas canvas=Phone.ready(0,1);
		game.soundMode=1;
		Phone.hitReferee(canvas);
		Phone.tick(canvas,5);
		// A second's wait gives any late event time to arrive, so none at all shows that sound off
		// stayed silent.
		Thread.sleep(1000);
		assertEquals(0,events.size());
		game.soundMode=0;
		Phone.hitReferee(canvas);
		Phone.tick(canvas,5);
		// This host tells its listeners only the end of the sound, once it has played through.
		for(int i=0;i<50&&events.size()==0;i++){
			Thread.sleep(100);
		}
		assertTrue(events.contains(PlayerListener.END_OF_MEDIA));
	}
}
