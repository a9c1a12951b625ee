// Part of the MSAL stand-in: the kept accounts, in a SharedPreferences file of their own (like
// MSAL's cache, so they survive a process restart and the app's own preference clearing).
package com.microsoft.identity.client;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class StandInAccountStore {

    static final String PREFERENCES_FILE = "com.microsoft.identity.client.standin.accounts";
    private static final String KEY_ACCOUNTS = "accounts";

    private final SharedPreferences mPreferences;

    StandInAccountStore(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
    }

    /** Keeps (or refreshes) the account for this login e-mail and returns it. */
    synchronized StandInAccount signIn(String email, String authority) {
        StandInAccount account = StandInAccount.forLogin(email, authority);
        List<StandInAccount> accounts = all();
        // Dropping the old entry first keeps one entry per id; a repeat sign-in moves that account
        // to the end of the list.
        accounts.removeIf(a -> a.getId().equals(account.getId()));
        accounts.add(account);
        save(accounts);
        return account;
    }

    synchronized StandInAccount find(String id) {
        if (id == null) {
            return null;
        }
        for (StandInAccount account : all()) {
            if (account.getId().equals(id)) {
                return account;
            }
        }
        return null;
    }

    synchronized void remove(String id) {
        List<StandInAccount> accounts = all();
        if (accounts.removeIf(a -> a.getId().equals(id))) {
            save(accounts);
        }
    }

    synchronized List<StandInAccount> all() {
        List<StandInAccount> accounts = new ArrayList<>();
        String json = mPreferences.getString(KEY_ACCOUNTS, null);
        if (json == null) {
            return accounts;
        }
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Entries saved without an authority read back with the default one.
                accounts.add(new StandInAccount(o.getString("id"), o.getString("username"),
                        o.getString("name"), o.optString("authority", PublicClientApplication.DEFAULT_AUTHORITY)));
            }
        } catch (JSONException e) {
            // An unreadable store counts as empty, as a cleared cache would.
            accounts.clear();
        }
        return accounts;
    }

    private void save(List<StandInAccount> accounts) {
        JSONArray array = new JSONArray();
        try {
            for (StandInAccount account : accounts) {
                array.put(new JSONObject()
                        .put("id", account.getId())
                        .put("username", account.getUsername())
                        .put("name", account.getName())
                        .put("authority", account.getAuthority()));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        // commit writes at once, so the change is stored before signIn or remove returns.
        mPreferences.edit().putString(KEY_ACCOUNTS, array.toString()).commit();
    }
}
