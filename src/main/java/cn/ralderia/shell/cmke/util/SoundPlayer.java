/*
 * Keeps one shared SoundPlayer with two MediaPlayers, one for message sounds and one for effects.
 * Each player is created on its first use and reused after that. getInstance must run before
 * either play method, since it stores the static Context used to create players, and each call
 * replaces that Context.
 */
package cn.ralderia.shell.cmke.util;

import android.content.Context;
import android.media.MediaPlayer;

import cn.ralderia.shell.cmke.R;

public final class SoundPlayer
{
	public MediaPlayer effectPlayer;
	public MediaPlayer messagePlayer;
	boolean active = false;

	private SoundPlayer() {

	}

	private static Context context;
	private static SoundPlayer instance;

	public static SoundPlayer getInstance(Context c)
	{
		if (instance == null)
			instance = new SoundPlayer();

		context = c;

		return instance;
	}

	public final void playMessageSound()
	{
		Boolean isOn = (Boolean) PrefsUtil.getPref(context, "SoundIsOn", true, 2);

		if (isOn)
		{
			if (messagePlayer == null)
				messagePlayer = MediaPlayer.create(context, R.raw.msg);

			messagePlayer.setOnCompletionListener(null);
			messagePlayer.start();
		}
	}

	public final void playEffectSound(MediaPlayer.OnCompletionListener l)
	{
		if (effectPlayer == null)
			effectPlayer = MediaPlayer.create(context, R.raw.du);

		effectPlayer.setOnCompletionListener(l);
		effectPlayer.start();
	}
}
