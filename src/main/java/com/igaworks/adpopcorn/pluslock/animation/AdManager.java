package com.igaworks.adpopcorn.pluslock.animation;

/**
 * The PlusLock lock screen's controller. So far it holds only the listener told when the
 * fullscreen help is shown and hidden.
 */
public class AdManager {
	public static HelpDisplayListener displayListener;

	/** Told when PlusLock's fullscreen help appears and goes. */
	public interface HelpDisplayListener {
		void onHelpShown();

		void onHelpHidden();
	}
}
