/*
 * Receives the catalogue response from Volley and starts a new thread running EffectParseTask for
 * each response, keeping parsing off the main thread that Volley delivers on; items is the list
 * that EffectListActivity created.
 */
package com.garrebex.naturephotoeditor.photoeffect.activities;

import java.util.ArrayList;

import com.android.volley.Response;

import model.EffectItem;

class EffectResponseHandler implements Response.Listener<String> {
    final EffectListActivity activity;
    final ArrayList<EffectItem> items;

    EffectResponseHandler(EffectListActivity effectListActivity, ArrayList<EffectItem> arrayList) {
        activity = effectListActivity;
        items = arrayList;
    }

    @Override
    public void onResponse(String res) {
        parseResponse(res);
    }

    public void parseResponse(String res) {
        new Thread(new EffectParseTask(this, res)).start();
    }
}
