/*
 * Downloads the effect catalogue and shows it in a grid. loadEffects sends a Volley GET to the URL
 * from Preview() with an Authorization header from HDG(). EffectResponseHandler passes the body to
 * EffectParseTask on a new thread, which stores the effects in NatureApplication and sends message
 * 1 to handler. handler builds the EffectAdapter on the main thread, and a tap stores the effect
 * as selected and opens PreviewActivity.
 */
package com.garrebex.naturephotoeditor.photoeffect.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.garrebex.naturephotoeditor.NatureApplication;
import com.garrebex.naturephotoeditor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import adapter.EffectAdapter;

import model.EffectItem;

public class EffectListActivity extends AppCompatActivity {

    // Supplied by native code: the Authorization header value and the effect list URL
    public native String HDG();
    public native String Preview();

    RecyclerView effectGrid;
    LinearLayout topLayout;
    LinearLayout loadingLayout;
    NatureApplication natureApp;
    RequestQueue requestQueue;
    /**
     * Created without a Looper while the activity is constructed, so it is bound to the main
     * thread's looper. Messages from the parse thread are therefore handled where views may be
     * changed.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            // Only message 1 with a non-empty list shows the grid; messages 2 and 3, or an empty
            // list, leave the loading view on screen.
            if (message.what == 1 && natureApp.getEffects().size() > 0) {
                loadingLayout.setVisibility(View.GONE);
                topLayout.setVisibility(View.VISIBLE);
                effectGrid.setAdapter(new EffectAdapter(EffectListActivity.this, EffectListActivity.this.natureApp.getEffects(), new EffectAdapter.OnEffectClickListener() {
                    @Override
                    public void onEffectClick(EffectItem item) {
                        // The selection is kept in NatureApplication, where CropActivity later
                        // reads it.
                        natureApp.setSelectedEffect(item);
                        startActivity(new Intent(EffectListActivity.this, PreviewActivity.class));
                    }
                }));
            }
            return false;
        }
    });

    private void loadEffects() {
        loadingLayout.setVisibility(View.VISIBLE);
        topLayout.setVisibility(View.GONE);
        // Filled off the main thread by EffectParseTask, then handed to NatureApplication.
        final ArrayList<EffectItem> effects = new ArrayList();
        // Parsing is handed to EffectResponseHandler, which fills effects on a
        // background thread.
        StringRequest request = new StringRequest(Request.Method.GET, Preview(), new EffectResponseHandler(this, effects), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure is logged and shown, and the screen closes so it can be
                // opened again to retry.
                error.printStackTrace();
                Toast.makeText(EffectListActivity.this, "Unknown Error...Try Again", Toast.LENGTH_SHORT).show();
                finish();
            }
        }) {
            @Override
            public Map getHeaders() {
                Map hashMap = new HashMap();
                // Sent with every attempt, including the retry.
                hashMap.put("Authorization", HDG());
                return hashMap;
            }

            @Override
            protected Map getParams() {
                Map hashMap = new HashMap();
                Log.d("JSON", "getParams");
                return hashMap;
            }
        };
        // A 90 s timeout, one retry and multiplier 1.0: Volley grows the timeout by itself times
        // the multiplier, so the retry waits up to 180 s.
        request.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
        // The queue is stopped in onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(request);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.effect_list_activity);
        natureApp = NatureApplication.getInstance();
        topLayout = (LinearLayout) findViewById(R.id.linTop);
        loadingLayout = (LinearLayout) findViewById(R.id.linBottom);
        effectGrid = (RecyclerView) findViewById(R.id.recGrid);
        loadEffects();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
