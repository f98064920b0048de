package app.speech;

import android.annotation.SuppressLint;
import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.Locale;

/**
 * TextSpeaker class extends UtteranceProgressListener and implements the SpeechPlayer and
 * TextToSpeech.OnUtteranceCompletedListener interfaces
 */

@SuppressLint("NewApi")
public class TextSpeaker extends UtteranceProgressListener implements SpeechPlayer,
        TextToSpeech.OnUtteranceCompletedListener {

    public TextToSpeech tts;
    public Context context;
    public static TextSpeaker instance;
    public boolean enabled = true;

    public TextSpeaker(Context context) {
        // The singleton can outlive the caller, so only the application context is kept.
        this.context = context.getApplicationContext();
        tts = new TextToSpeech(this.context, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // Settings and listeners apply only after init reports SUCCESS; otherwise none
                    // are set and enabled stays true.
                    int result = tts.setLanguage(Locale.CHINA);
                    tts.setPitch(1.0f);
                    tts.setSpeechRate(1.0f);

                    // Register both the progress listener and the completion callback
                    tts.setOnUtteranceProgressListener(TextSpeaker.this);
                    tts.setOnUtteranceCompletedListener(TextSpeaker.this);

                    // A missing or unsupported Chinese voice turns speaking off for good; other
                    // results leave it on.
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED)
                        enabled = false;
                }
            }
        });
    }

    /**
     * Get the instance of TextSpeaker
     * @param context the context
     * @return the instance of TextSpeaker
     */
    public static TextSpeaker getInstance(Context context) {
        // Only the first caller's context builds the engine; later contexts are ignored.
        if (instance == null)
            synchronized (TextSpeaker.class) {
                if (instance == null)
                    instance = new TextSpeaker(context);
            }
        return instance;
    }

    /**
     * Method to speak the text
     * @param text the text to speak
     */
    @Override
    public void speak(String text) {
        if (!enabled) return;
        if (tts != null) {
            // QUEUE_ADD plays after any current speech instead of cutting it off.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        }
    }

    /**
     * Method to release the resources
     */
    public void release() {
        // Stop current speech before shutting the engine down.
        stop();
        if (tts != null) {
            tts.shutdown();
        }
        // Clearing the instance makes the next getInstance build a new engine.
        instance = null;
    }
    /**
     * Method to stop the speech
     */
    public void stop() {
        if (tts != null) {
            tts.stop();
        }
    }

    public void reset() {}

    @Override
    public boolean isPlaying() {
        return tts.isSpeaking();
    }

    @Override
    public void setCompletionListener(SpeechCompletionListener listener) {}

    @Override
    public void onUtteranceCompleted(String utteranceId) {}

    @Override
    public void onDone(String utteranceId) {}

    @Override
    public void onError(String utteranceId) {}

    @Override
    public void onStart(String utteranceId) {}
}
