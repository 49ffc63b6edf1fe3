/*
 * Lists the application's recent items and, on back press, asks the user to rate the app. onCreate
 * must fetch the NatureApplication before setupBackDataList runs, because the adapter is built
 * from app.getRecentItems(). The back dialog's buttons open the store listing, return to
 * MainActivity, or finish this screen. The action-bar up arrow also returns to MainActivity.
 */
package com.garrebex.naturephotoeditor.FirstPackage;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrebex.naturephotoeditor.NatureApplication;
import com.garrebex.naturephotoeditor.R;

import adapter.BackDataAdapter;

public class ExitPageActivity extends AppCompatActivity
{
    private RecyclerView backDataList;
   NatureApplication app;

    /**
     * Called from onCreate after app is assigned. The adapter receives whatever list
     * getRecentItems returns at that moment.
     */
    private  void setupBackDataList()
    {
        backDataList = findViewById(R.id.listBackData);

        BackDataAdapter backDataAdapter=new BackDataAdapter (this,app.getRecentItems(),new BackDataAdapter.Listener() {

        });

        backDataList.setAdapter(backDataAdapter);
    }

    /**
     * Replaces the default back behaviour, so the screen stays open until a dialog button is
     * chosen. Cancelling the dialog leaves this screen showing.
     */
    public void onBackPressed() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ExitPageActivity.this);
        dialogBuilder.setTitle("Please Rate us on Play Store ");

        dialogBuilder.setPositiveButton("RATE", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id)  {
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // These flags open the store in a separate task that is not kept in history, so
                // this screen is not left underneath it.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
                }

            }
        });

        dialogBuilder.setNeutralButton("back", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                Intent i = new Intent(ExitPageActivity.this, MainActivity.class);
                // CLEAR_TOP closes any screens above an existing MainActivity. This screen then
                // finishes, so it is not kept behind it.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
            }
        });
        dialogBuilder.setNegativeButton("exit", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.dismiss();
                finish();
            }
        });
        dialogBuilder.setIcon(R.drawable.icon);
        dialogBuilder.show();
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_finish);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        app= (NatureApplication)this.getApplicationContext();
        setupBackDataList();

    }

    public boolean onOptionsItemSelected(MenuItem menuitem)
    {
        if(menuitem.getItemId() == android.R.id.home)
        {
            // Takes the same route as the dialog's back button: it clears screens above
            // MainActivity and finishes this one.
            Intent intent = (new Intent(this, MainActivity.class)).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
            return true;
        } else
        {
            return super.onOptionsItemSelected(menuitem);
        }
    }
}
