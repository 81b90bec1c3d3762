package app.booster.core;

/** A part of the media player (MediaController). */
public interface PlayerComponent {
}
