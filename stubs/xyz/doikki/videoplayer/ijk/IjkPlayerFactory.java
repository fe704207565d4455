/* Stand-in for dkplayer's player-ijk (xyz.doikki.android.dkplayer:player-ijk), which no registry
 * here serves (and whose ijkplayer .so files cannot run here): the players it makes are dkplayer's
 * own AndroidMediaPlayer, so videos play through Android's MediaPlayer. */
package xyz.doikki.videoplayer.ijk;

import android.content.Context;

import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.PlayerFactory;

public class IjkPlayerFactory extends PlayerFactory<AndroidMediaPlayer> {

    public static IjkPlayerFactory create() {
        return new IjkPlayerFactory();
    }

    @Override
    public AndroidMediaPlayer createPlayer(Context context) {
        return new AndroidMediaPlayer(context);
    }
}
