/*
 * Receives the results of asynchronous twitter4j calls for one ContentMgrTwitter instance. Only
 * two callbacks do any work. gotHomeTimeline rebuilds the instance's timeline list from the
 * returned statuses and hands it to the instance's listener, and onException sends that listener a
 * ServiceException instead. Both end by calling ContentMgrTwitter.finishRequest, so it runs on
 * success and on failure. Every other TwitterListener callback has an empty body, so the results
 * of those calls are dropped.
 */
package com.talbeza.android.contentmgr;

import java.util.List;

import twitter4j.AccountSettings;
import twitter4j.AccountTotals;
import twitter4j.DirectMessage;
import twitter4j.IDs;
import twitter4j.PagableResponseList;
import twitter4j.Place;
import twitter4j.ProfileImage;
import twitter4j.QueryResult;
import twitter4j.RateLimitStatus;
import twitter4j.RelatedResults;
import twitter4j.Relationship;
import twitter4j.ResponseList;
import twitter4j.SimilarPlaces;
import twitter4j.Status;
import twitter4j.Trends;
import twitter4j.TwitterException;
import twitter4j.TwitterListener;
import twitter4j.TwitterMethod;
import twitter4j.User;
import twitter4j.UserList;

/**
 * 非同期処理の完了を受けて呼び出されるメソッド群.
 */
final class ContentMgrTwitterListener implements TwitterListener {
    
    /**
     * Shared with the caller: this listener writes into its timeline, reads its listener and
     * resets its enabled flag.
     */
    final ContentMgrTwitter twitter;
    
    ContentMgrTwitterListener(ContentMgrTwitter twitter) {
        this.twitter = twitter;
    }

    private static void noop() {
    }

    /**
     * Empty callbacks like this one drop their results; only gotHomeTimeline and onException
     * change the shared state.
     */
    @Override
    public void createdBlock(User user) {
    }

    @Override
    public void createdFavorite(Status status) {
    }

    @Override
    public void createdFriendship(User user) {
    }

    @Override
    public void destroyedBlock(User user) {
    }

    @Override
    public void destroyedDirectMessage(DirectMessage message) {
    }

    @Override
    public void destroyedFavorite(Status status) {
    }

    @Override
    public void destroyedFriendship(User user) {
    }

    @Override
    public void destroyedStatus(Status status) {
    }

    @Override
    public void reportedSpam(User user) {
    }

    @Override
    public void retweetedStatus(Status status) {
    }

    @Override
    public void sentDirectMessage(DirectMessage message) {
    }

    @Override
    public void updatedFriendship(Relationship relationship) {
    }

    @Override
    public void updatedProfileBackgroundImage(User user) {
    }

    @Override
    public void updatedProfileColors(User user) {
    }

    @Override
    public void updatedProfileImage(User user) {
    }

    /**
     * The result of posting a status is ignored, so the timeline list changes only through
     * gotHomeTimeline.
     */
    @Override
    public void updatedStatus(Status status) {
    }

    @Override
    public void verifiedCredentials(User user) {
    }

    @Override
    public void gotAccountSettings(AccountSettings settings) {
    }

    @Override
    public void gotAccountTotals(AccountTotals totals) {
    }

    @Override
    public void gotAllUserLists(ResponseList list) {
    }

    @Override
    public void gotAvailableTrends(ResponseList list) {
    }

    @Override
    public void gotBlockingUsers(ResponseList list) {
    }

    @Override
    public void gotBlockingUsersIDs(IDs ids) {
    }

    @Override
    public void gotCurrentTrends(Trends trends) {
    }

    @Override
    public void gotDailyTrends(List list) {
    }

    @Override
    public void gotDirectMessage(DirectMessage message) {
    }

    @Override
    public void gotDirectMessages(ResponseList list) {
    }

    @Override
    public void gotExistsBlock(boolean value) {
    }

    @Override
    public void gotExistsFriendship(boolean value) {
    }

    @Override
    public void gotFavorites(ResponseList list) {
    }

    @Override
    public void gotFollowersIDs(IDs ids) {
    }

    @Override
    public void gotFollowersStatuses(PagableResponseList list) {
    }

    @Override
    public void gotFriendsIDs(IDs ids) {
    }

    @Override
    public void gotFriendsStatuses(PagableResponseList list) {
    }

    @Override
    public void gotFriendsTimeline(ResponseList list) {
    }

    /**
     * Runs when a home-timeline fetch succeeds. A null list leaves the old timeline and the
     * listener untouched but still finishes the request.
     */
    @Override
    public void gotHomeTimeline(ResponseList statuses) {
        if (statuses != null) {
            // Clearing first replaces the old contents instead of appending, so the timeline holds
            // exactly this response's statuses, in the order they were returned.
            twitter.timeline.clear();
            
            // The raw ResponseList is cast to List<Status>; an element of any other type throws
            // ClassCastException in the loop.
            for(Status e : (List<Status>) statuses){
                TimelineEntry entry = new TimelineEntry();
                entry.setScreenName(e.getUser().getScreenName());
                // The numeric status id is stored as its decimal string, so 12345 becomes "12345".
                entry.setId(Long.toString(e.getId()));
                entry.setText(e.getText());
                entry.setCreatedAt(e.getCreatedAt());
                // Every status must carry a user with a profile image URL, since both are
                // dereferenced here.
                entry.setImageUrl(e.getUser().getProfileImageURL().toString());
                
                twitter.timeline.add(entry);
            }
            
            // The listener receives the very list held in the timeline field, so a later response
            // clears and refills the list it was given. enabled is reset only when a listener is
            // set.
            if (twitter.listener != null) {
                twitter.listener.onLoaded(twitter.timeline, null);
                twitter.enabled = false;
            }
        }
        // Runs after the null check, so the request is finished even when statuses is null or no
        // listener is set.
        ContentMgrTwitter.finishRequest(twitter);
    }

    /**
     * Mentions are not copied into the timeline list; only home-timeline results fill it.
     */
    @Override
    public void gotMentions(ResponseList list) {
    }

    @Override
    public void gotPublicTimeline(ResponseList list) {
    }

    @Override
    public void gotRelatedResults(RelatedResults results) {
    }

    @Override
    public void gotRetweetedBy(ResponseList list) {
    }

    @Override
    public void gotRetweetedByIDs(IDs ids) {
    }

    @Override
    public void gotRetweetedByMe(ResponseList list) {
    }

    @Override
    public void gotRetweetedByUser(ResponseList list) {
    }

    @Override
    public void gotRetweetedToMe(ResponseList list) {
    }

    @Override
    public void gotRetweetedToUser(ResponseList list) {
    }

    @Override
    public void gotRetweets(ResponseList list) {
    }

    @Override
    public void gotRetweetsOfMe(ResponseList list) {
    }

    @Override
    public void gotSentDirectMessages(ResponseList list) {
    }

    @Override
    public void gotShowStatus(Status status) {
    }

    @Override
    public void gotUserDetail(User user) {
    }

    /**
     * User timelines are dropped as well; the timeline list never mixes in entries from this call.
     */
    @Override
    public void gotUserTimeline(ResponseList list) {
    }

    @Override
    public void gotWeeklyTrends(List list) {
    }

    @Override
    public void lookedupUsers(ResponseList list) {
    }

    @Override
    public void updatedProfile(User user) {
    }

    @Override
    public void tested(boolean value) {
    }

    /**
     * A failure from any call lands here, not only from a timeline fetch. The listener gets a null
     * list and a generic ServiceException; the TwitterException and the method are not passed on.
     */
    @Override
    public void onException(TwitterException e, TwitterMethod method) {
        if (twitter.listener != null) {
            ServiceException se = new ServiceException("Connection error");
            twitter.listener.onLoaded(null, se);
            twitter.enabled = false;
        }
        // finishRequest runs whether or not a listener is set, as in gotHomeTimeline.
        ContentMgrTwitter.finishRequest(twitter);
    }

    @Override
    public void createdPlace(Place place) {
    }

    @Override
    public void createdUserList(UserList list) {
    }

    @Override
    public void destroyedUserList(UserList list) {
    }

    @Override
    public void gotGeoDetails(Place place) {
    }

    @Override
    public void gotIncomingFriendships(IDs ids) {
    }

    @Override
    public void gotNearByPlaces(ResponseList list) {
    }

    @Override
    public void gotOutgoingFriendships(IDs ids) {
    }

    @Override
    public void gotReverseGeoCode(ResponseList list) {
    }

    @Override
    public void gotUserListMembers(PagableResponseList list) {
    }

    @Override
    public void gotUserListStatuses(ResponseList list) {
    }

    @Override
    public void gotUserListSubscribers(PagableResponseList list) {
    }

    @Override
    public void gotUserListSubscriptions(PagableResponseList list) {
    }

    @Override
    public void gotUserLists(PagableResponseList list) {
    }

    @Override
    public void gotShowUserList(UserList list) {
    }

    @Override
    public void searchedUser(ResponseList list) {
    }

    @Override
    public void subscribedUserList(UserList list) {
    }

    @Override
    public void unsubscribedUserList(UserList list) {
    }

    @Override
    public void updatedUserList(UserList list) {
    }

    @Override
    public void enabledNotification(User user) {
    }

    @Override
    public void disabledNotification(User user) {
    }

    @Override
    public void gotShowFriendship(Relationship relationship) {
    }

    @Override
    public void searchedPlaces(ResponseList list) {
    }

    @Override
    public void gotSimilarPlaces(SimilarPlaces places) {
    }

    @Override
    public void gotUserListMemberships(PagableResponseList list) {
    }

    /**
     * Rate-limit results are dropped; no delay or retry is derived from them here.
     */
    @Override
    public void gotRateLimitStatus(RateLimitStatus status) {
    }

    @Override
    public void searched(QueryResult result) {
    }

    @Override
    public void gotTrends(Trends trends) {
    }

    @Override
    public void addedUserListMember(UserList list) {
    }

    @Override
    public void deletedUserListMember(UserList list) {
    }

    @Override
    public void checkedUserListMembership(User user) {
    }

    @Override
    public void gotProfileImage(ProfileImage image) {
    }

    @Override
    public void gotLocationTrends(Trends trends) {
    }

    @Override
    public void gotMemberSuggestions(ResponseList list) {
    }

    @Override
    public void gotSuggestedUserCategories(ResponseList list) {
    }

    @Override
    public void gotUserSuggestions(ResponseList list) {
    }

    @Override
    public void checkedUserListSubscription(User user) {
    }

    @Override
    public void addedUserListMembers(UserList list) {
    }

    @Override
    public void gotPrivacyPolicy(String text) {
    }

    @Override
    public void gotTermsOfService(String text) {
    }

    @Override
    public void lookedUpFriendships(ResponseList list) {
    }

}
