package com.garrebex.naturephotoeditor.photoeffect.activities;

import model.EffectItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses {"data":[{id,name,preview,gif},...]} into the handler's list, then tells the activity the
 * result: 1 = parsed, 2 = JSON error, 3 = null value.
 */
class EffectParseTask implements Runnable {
    final EffectResponseHandler handler;
    final String response;

    EffectParseTask(EffectResponseHandler handler, String response) {
        this.handler = handler;
        this.response = response;
    }

    @Override
    public void run() {
        try {
            JSONObject jSONObject = new JSONObject(response);
            // With no "data" key, the list stays as it was and code 1 is still sent. The activity
            // then shows nothing, because the list is empty.
            if (jSONObject.has("data")) {
                JSONArray jSONArray = jSONObject.getJSONArray("data");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    // Each of the four keys is required. One missing key throws JSONException and
                    // stops the parse, but items added before it stay in the list.
                    handler.items.add(new EffectItem(jSONObject2.getString("id"), jSONObject2.getString("name"), jSONObject2.getString("preview"), jSONObject2.getString("gif")));
                }
            }
            // The list is published from this background thread. The activity reads it later on
            // the main thread when the message arrives.
            handler.activity.natureApp.setEffects(handler.items);
            handler.activity.handler.sendEmptyMessage(1);
        } catch (JSONException e) {
            handler.activity.handler.sendEmptyMessage(2);
            e.printStackTrace();
        } catch (NullPointerException e2) {
            handler.activity.handler.sendEmptyMessage(3);
            e2.printStackTrace();
        }
    }
}
