package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer's media player interface, which no registry serves.
 */
public interface IMediaPlayer {
}
