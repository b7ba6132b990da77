/**
 * Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): contacts kept in
 * memory. A friend request goes to nobody (the other side is not here); accepting an invitation
 * adds the contact and tells the contact listener.
 */
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMContactManager {
    private final Set<String> contacts = new LinkedHashSet<>();
    private EMContactListener listener;

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    public void addContact(String username, String reason) throws HyphenateException {
        checkUser(username);
    }

    public void acceptInvitation(String username) throws HyphenateException {
        checkUser(username);
        synchronized (this) {
            contacts.add(username);
        }
        if (listener != null) listener.onContactAdded(username);
    }

    public synchronized List<String> getAllContactsFromServer() {
        return new ArrayList<>(contacts);
    }

    private void checkUser(String username) throws HyphenateException {
        if (EMClient.getInstance().getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        if (username == null || username.isEmpty()) {
            throw new HyphenateException(EMError.INVALID_USER_NAME, "user name is empty");
        }
    }

    synchronized void clear() {
        contacts.clear();
    }
}
