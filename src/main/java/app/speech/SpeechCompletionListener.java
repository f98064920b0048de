/*
 * Callback telling that an utterance, identified by an int, has finished.
 */
package app.speech;

public interface SpeechCompletionListener {

    void onCompleted(int utteranceId);
}
