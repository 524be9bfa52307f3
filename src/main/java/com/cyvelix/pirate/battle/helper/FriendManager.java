package com.cyvelix.pirate.battle.helper;

import com.cyvelix.pirate.figure.TaggedFigure;

import java.util.ArrayList;

/**
 * The player's friends and the friend requests waiting for an answer, as the login sent them, and
 * the most friends the player may have. Count listeners (the badges) are told the number of
 * requests whenever it changes.
 */
public class FriendManager {

	private final ArrayList<TaggedFigure> friends = new ArrayList<TaggedFigure>();

	private final ArrayList<TaggedFigure> requests = new ArrayList<TaggedFigure>();

	private final ArrayList<HelperLevelListener> friendListeners = new ArrayList<HelperLevelListener>();

	private final ArrayList<HelperLevelListener> requestListeners = new ArrayList<HelperLevelListener>();

	private final ArrayList<HelperLevelListener> countListeners = new ArrayList<HelperLevelListener>();

	private int maxFriendCount;

	public void addFriend(TaggedFigure friend) {
		friends.add(friend);
		notify(friendListeners, friends.size());
	}

	public void removeFriend(TaggedFigure friend) {
		if (friends.remove(find(friends, friend))) {
			notify(friendListeners, friends.size());
		}
	}

	/**
	 * The figure of the list with the given figure's user id (a search result is a new figure for
	 * a friend already listed), or null.
	 */
	private static TaggedFigure find(ArrayList<TaggedFigure> figures, TaggedFigure figure) {
		for (TaggedFigure listed : figures) {
			if (listed.getFigureId2() == figure.getFigureId2()) {
				return listed;
			}
		}
		return null;
	}

	public void clearFriends() {
		friends.clear();
		notify(friendListeners, 0);
	}

	public void addFriendRequest(TaggedFigure request) {
		requests.add(request);
		notify(requestListeners, requests.size());
		notify(countListeners, requests.size());
	}

	public void removeFriendRequest(TaggedFigure request) {
		if (requests.remove(request)) {
			notify(requestListeners, requests.size());
			notify(countListeners, requests.size());
		}
	}

	public void clearFriendRequests() {
		requests.clear();
		notify(requestListeners, 0);
		notify(countListeners, 0);
	}

	public int getRequestCount() {
		return requests.size();
	}

	public TaggedFigure[] getFriends() {
		return friends.toArray(new TaggedFigure[0]);
	}

	public TaggedFigure[] getFriendRequests() {
		return requests.toArray(new TaggedFigure[0]);
	}

	public void addFriendListener(HelperLevelListener listener) {
		if (!friendListeners.contains(listener)) {
			friendListeners.add(listener);
		}
	}

	public void addRequestListener(HelperLevelListener listener) {
		if (!requestListeners.contains(listener)) {
			requestListeners.add(listener);
		}
	}

	public void addCountListener(HelperLevelListener listener) {
		if (!countListeners.contains(listener)) {
			countListeners.add(listener);
		}
	}

	public void clearFriendListeners() {
		friendListeners.clear();
	}

	public void clearRequestListeners() {
		requestListeners.clear();
	}

	public void clearCountListeners() {
		countListeners.clear();
	}

	public int getMaxFriendCount() {
		return maxFriendCount;
	}

	public void setMaxFriendCount(int maxFriendCount) {
		this.maxFriendCount = maxFriendCount;
	}

	private static void notify(ArrayList<HelperLevelListener> listeners, int count) {
		for (HelperLevelListener listener : listeners) {
			listener.onLevelChanged(count);
		}
	}
}
