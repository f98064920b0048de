/*
 * Contract for speaking text, reporting completion and whether speech is playing.
 */
package app.speech;

public interface SpeechPlayer {

    void speak(String text);

    void setCompletionListener(SpeechCompletionListener listener);

    boolean isPlaying();
}
