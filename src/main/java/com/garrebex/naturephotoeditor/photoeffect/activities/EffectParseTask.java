/*
 * Parses the catalogue response on a background thread into EffectItem objects and reports the
 * outcome to EffectListActivity's handler: message 1 after storing the list in NatureApplication,
 * 2 for malformed JSON or a missing field, and 3 for a null pointer.
 */
package com.garrebex.naturephotoeditor.photoeffect.activities;

import model.EffectItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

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
            JSONObject root = new JSONObject(response);
            // Without a "data" key the list is still stored, possibly empty, and message 1 is
            // still sent.
            if (root.has("data")) {
                JSONArray data = root.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject effect = data.getJSONObject(i);
                    // A missing field in any entry throws and stops the loop; earlier entries stay
                    // in items but are not stored.
                    handler.items.add(new EffectItem(effect.getString("id"), effect.getString("name"), effect.getString("preview"), effect.getString("gif")));
                }
            }
            handler.activity.natureApp.setEffects(handler.items);
            handler.activity.handler.sendEmptyMessage(1);
        } catch (JSONException e) {
            handler.activity.handler.sendEmptyMessage(2);
            e.printStackTrace();
        } catch (NullPointerException e) {
            handler.activity.handler.sendEmptyMessage(3);
            e.printStackTrace();
        }
    }
}
