/*
 * Reacts to a broadcast carrying message extras. onReceive copies the student id, type, title,
 * body and transport type into fields, saves type-0 messages with a local timestamp through
 * NotificationDbHelper, and then starts a TextToSpeech engine. The engine's init callback,
 * onTtsInit, reads those fields and, when voice output is enabled, queues the message through
 * speak after a 500 ms delay. getSpeakableString is a separate helper that turns a raw message
 * into speech-friendly text.
 */
package com.oblavia.schoolparent.fcmServices;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import app.notification.db.NotificationDbHelper;

import com.oblavia.schoolparent.modelClass.Broadcast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public class FirebaseBackgroundDataReceiver extends BroadcastReceiver {

    /**
     * These fields are filled by onReceive and read later by onTtsInit and its delayed speech,
     * after onReceive has returned.
     */
    public String message , title , studentId,click_action;
    public int notificationType = 0;
    private int transportationType = 0;

    private TextToSpeech tts;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Only the five keys below are read; any other extra is ignored, and a missing key leaves
        // its field at its current value.
        Bundle data = intent.getExtras();

        if (data != null) {
            for (String key : data.keySet()) {
                switch (key) {
                    case "StudentID":
                        studentId = intent.getStringExtra(key);
                        break;
                    case "NotificationType":
                        notificationType = Integer.parseInt(intent.getStringExtra(key));
                        break;

                    case "gcm.notification.title":
                        title = intent.getStringExtra(key);
                        break;

                    case "gcm.notification.body":
                        message = intent.getStringExtra(key);
                        break;

                    case "TransportationType":
                        transportationType = Integer.parseInt(intent.getStringExtra(key));
                        break;

                }
            }
        }

        // Only type 0 is saved to the local database, and 0 is also the value when no
        // NotificationType extra arrives; every type still goes on to speech.
        if(notificationType == 0){
            try {
                Log.w("Notification", "Intent called " + notificationType);
                    NotificationDbHelper broadcastDb = new NotificationDbHelper(context);
                    Broadcast broadcast = new Broadcast();
                    broadcast.setTitle(title);
                    broadcast.setMessage(message);
                    broadcast.setStudentId(studentId);
                    // The receive time is stored, not a server time, and Locale.US keeps the
                    // digits and separators fixed whatever the device language.
                    String timeStamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
                    broadcast.setTimeStamp(timeStamp);
                    broadcastDb.insertBroadcast(broadcast);


            } catch (Exception e) {
                e.printStackTrace();
                Log.w("Notification", "Intent exception " + e.getMessage());
            }
        }

        try {
            // Initialisation is asynchronous: the engine calls onTtsInit later with its status, so
            // any speech happens after this method returns.
            tts = new TextToSpeech(context.getApplicationContext(), status -> onTtsInit(context,status));
        }catch (Exception e){
            e.printStackTrace();
        }




    }



    /**
     * Speaks only when the engine started, UK English is available, transportationType is below 12
     * and the Voice preference voiceEnabled is true, which defaults to false.
     */
    public void onTtsInit(Context context,int status) {
            if (status == TextToSpeech.SUCCESS) {
                int result = tts.setLanguage(Locale.UK);

                if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                    Log.e("TTS", "This Language is not supported");
                } else {
                    if(transportationType < 12) {
                            if (context.getSharedPreferences("Voice", Context.MODE_PRIVATE).getBoolean("voiceEnabled", false)) {

                            new Handler().postDelayed(() -> {


                                    tts.setLanguage(Locale.UK);
                                    // Pitch 0.6 and rate 0.9 make the voice lower and slightly
                                    // slower than the normal 1.0.
                                    tts.setPitch(0.6f);
                                    tts.setSpeechRate(0.90f);

                                    if (transportationType != 0) {
                                        // A null message is spoken as an empty string.
                                        speak(message != null ? message : "");
                                    } else {
                                        speak(message != null ? message : "");
                                    }

                            }, 500);
                        }
                    }

                }

            } else {
                Log.e("TTS", "Initialization Failed!");
            }

    }


    /**
     * Rewrites a message word by word for speech. For example, 12.9,77.6 becomes "unknown place".
     * Bus becomes "bus no" and St. becomes "street", because lowercasing runs after those
     * replacements.
     */
    public String getSpeakableString(String message) {

        StringBuilder temp =new StringBuilder();
        try {
            String[] messageWords = message.split(" ");
            StringBuilder dateFormatStringBuilder= new StringBuilder();
            for (int i=0;i<messageWords.length;i++){
                if (messageWords[i].contains(",")){
                    for (int latlng=0;latlng<messageWords[i].split(",").length;latlng++){
                        try{
                            Double.parseDouble(messageWords[i].split(",")[latlng]);
                            temp.append(latlng == 0 ? "unknown " : "place ");
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                }else {

                    messageWords[i] = messageWords[i].replace("Bus", " Bus No");
                    messageWords[i] = messageWords[i].replace("St.", " Street ");
                    messageWords[i] = messageWords[i].toLowerCase();
                    messageWords[i] = messageWords[i].replace("/","slash");

                    // The last three words are taken as date, time and a trailing word. The first
                    // two are collected into dateFormatStringBuilder and the last is dropped. At
                    // the last index the parsed time is appended instead, so 14:30:15 is read as
                    // 02:30 PM. Parsing before the builder is complete throws, and the exception
                    // is only logged.
                    if (i >= messageWords.length-3) {
                        messageWords[i] = messageWords[i].replace("slash","/");
                        if(i < messageWords.length-2){
                            dateFormatStringBuilder.append(messageWords[i]+" ");
                        }else if(i < messageWords.length-1) {
                            dateFormatStringBuilder.append(messageWords[i]);
                        }

                        try {
                            Date date = new SimpleDateFormat("dd/MM/yyyy HH:mm:s",Locale.US).parse(String.valueOf(dateFormatStringBuilder));
                            String toTime = new SimpleDateFormat("hh:mm a", Locale.US).format(date);

                            if (i == messageWords.length-1) {
                                temp.append(toTime);
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }else if(i <=  5){
                        if (!messageWords[i].contains("(") && !messageWords[i].contains(")")) {
                            temp.append(messageWords[i] + " ");
                        }
                    }else
                    temp.append(messageWords[i] +" ");

                }
            }
        }catch (Exception e){
            e.printStackTrace();
            temp = new StringBuilder();
            temp.append("you got the message open the parent application");
        }
        return String.valueOf(temp);

    }


    /**
     * QUEUE_ADD plays after anything already queued instead of cutting it off. Both branches route
     * audio to the music stream, using the Bundle form on API 21 and later and the HashMap form
     * before that.
     */
    public void speak(String message) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Bundle params = new Bundle();
            params.putInt(TextToSpeech.Engine.KEY_PARAM_STREAM, AudioManager.STREAM_MUSIC);
            tts.speak(message, TextToSpeech.QUEUE_ADD, params, null);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_MUSIC));
            tts.speak(message, TextToSpeech.QUEUE_ADD, params);
        }

    }


}
