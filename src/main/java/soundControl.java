import javax.microedition.media.Manager;
import javax.microedition.media.Player;

/**
 * Plays the game's music. Index 0 is the looping menu music.
 */
class soundControl {
	cricketcanvas ch;
	Player player;
	boolean playing;
	String[] sounds = { "/menu.wav" };

	public soundControl(cricketcanvas ch) {
		this.ch = ch;
	}

	// plays only while sound is on, and not again while it is already playing
	public void playWavSound(int index) {
		if (!ch.sndFlag || playing) {
			return;
		}
		playing = true;
		try {
			player = Manager.createPlayer(getClass().getResourceAsStream(sounds[index]), "audio/x-wav");
			player.setLoopCount(-1);
			player.start();
		} catch (Exception e) {
			// without a sound line the game goes on silent
		}
	}

	public void stopSound() {
		playing = false;
		if (player == null) {
			return;
		}
		try {
			player.close();
		} catch (Exception e) {
		}
		player = null;
	}
}
