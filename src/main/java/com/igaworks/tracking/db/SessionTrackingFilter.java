package com.igaworks.tracking.db;

import android.content.Context;

import com.igaworks.core.IgaLogger;
import com.igaworks.storage.db.DbListHolder;
import com.igaworks.storage.db.DbResult;
import com.igaworks.storage.db.DbSession;
import com.igaworks.storage.db.TaskCallback;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Splits the held tracking rows into rows to keep and the DbResults of removal calls. It handles a
 * repeated session end and a session restart.
 */
class SessionTrackingFilter implements TaskCallback {

    private final long sessionToken;
    private final String category;
    private final String action;
    private final DbListHolder holder;
    private final DbListHolder remaining;
    private final Context context;
    private final DbSession session;
    final TrackingDatabase store;

    SessionTrackingFilter(
            TrackingDatabase store
            , DbListHolder holder
            , String category
            , String action
            , Context paramContext
            , DbSession paramDbSession
            , long sessionToken
            , DbListHolder remaining) {
        this.store = store;
        this.holder = holder;
        this.category = category;
        this.action = action;
        this.context = paramContext;
        this.session = paramDbSession;
        this.sessionToken = sessionToken;
        this.remaining = remaining;
    }

    /**
     * tracking activities 중 session 삭제
     */
    public DbResult filterSessionTrackings(DbResult result) {
        // Reads the list from holder and ignores the incoming result. Kept rows go to
        // keptRows, and each removal call's result goes to removals.
        ArrayList heldRows = holder.get();
        ArrayList keptRows = new ArrayList();
        ArrayList removals = new ArrayList();
        TrackingRow row;
        String json;
        int i = 0;
        while (i < heldRows.size()) {
            row = (TrackingRow) heldRows.get(i);
            json = row.getJson();
            try {
                JSONObject parsed = new JSONObject(json);
                // Fires only on a session end when exactly one row is held and that row's JSON has
                // group "session" and activity "end". The whole held list then goes to removeTrackings.
                // The row is then skipped and does not land in the kept
                // list.
                if ((this.category.equals("session")) && (this.action.equals("end"))
                        && ((parsed != null) && (heldRows.size() == 1)
                        && (parsed.has("group"))
                        && (!parsed.isNull("group"))
                        && (parsed.getString("group").equals("session"))
                        && (parsed.has("activity"))
                        && (!parsed.isNull("activity"))
                        && (parsed.getString("activity").equals("end")))) {
                    IgaLogger.log(
                            this.context,
                            "IGAW_QA",
                            "ADBrixManager > endSession called consecutively. remove prev endSession",
                            3);
                    removals
                            .add(this.store.removeTrackings(this.context, heldRows, this.session, "tbl_AppTracking"));
                    continue;
                }
                // On a session start, a row is dropped when its name ends with "_session_end" and
                // its param equals sessionToken as text. For example, token 42 matches "42". That
                // row goes to removeTracking and is not kept.
                if ((this.category.equals("session")) && (this.action.equals("start"))
                        && (row.getName().
                        endsWith("_session_end"))
                        && ((parsed.has("param")) && (!parsed.isNull("param"))
                        && (parsed.getString("param").equals(this.sessionToken + "")))) {
                    IgaLogger.log(
                            this.context,
                            "IGAW_QA",
                            "ADBrixManager > startSession - skip adding end session to tracking param : keep session!!!",
                            3);

                    DbResult removal = this.store.removeTracking(this.context, row, this.session, "tbl_AppTracking");
                    removals.add(removal);
                } else {
                    keptRows.add(row);
                }
            } catch (Exception e) {
                // A row whose JSON fails to parse, or any other exception in the checks, sends the
                // row to removeTracking without keeping it, and the error is logged.
                removals.add(this.store.removeTracking(this.context, row, this.session, "tbl_AppTracking"));
                IgaLogger.logWithFlag(
                        this.context,
                        "IGAW_QA",
                        "Error when sending tracking data: " + json, 0, true);
            } finally {
                // The index advances in finally, so a failing row never stalls the loop.
                i++;
            }
        }

        // remaining gets the kept rows. The result holds one DbResult per removal call and is
        // empty if none were made.
        remaining.set(keptRows);
        return DbResult.forResult(removals);
    }

    @Override
    public Object then(DbResult result) {
        return filterSessionTrackings(result);
    }
}
