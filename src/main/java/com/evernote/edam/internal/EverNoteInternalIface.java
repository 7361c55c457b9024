package com.evernote.edam.internal;

import com.evernote.edam.type.Accounting;
import com.evernote.edam.type.SharedNotebook;
import com.evernote.edam.type.User;

import java.util.List;

/**
 * Every member of an interface is implicitly public, so the methods written without "public" are
 * no different from those with it. Every method declares org.apache.thrift.TException, so
 * transport failures come back separately from the EDAM error types. User ids are int throughout
 * except in assignUserToShare, which takes a long, so passing that value on to the other calls
 * needs a narrowing cast. Paging differs between calls. findUsersByShard is keyed on the last
 * returned userId, starting at 0. The support-action finders take int offset and limit. The
 * sponsor-member listings take short offset and maxResults, which caps both at 32767. start and
 * stop sit on the same interface as the data calls.
 */
public interface EverNoteInternalIface {

  /**
   * Create a new user and set its attributes.
   * The User always gets a new UserID assigned. The UserName may be specified,
   * but the invocation will fail if that name is already taken. If the
   * UserName is left unspecified, the server will assign a unique name.
   * The password must always be specified.
   * @param user
   *   the attributes for the new user
   * @param password
   *   either the user's plaintext password or a hash of the password.
   * @param referral
   *   the referral code that was given to the new user by another.
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.shardId" </li>
   *  <li> "User.username" </li>
   *  <li> "User.email" </li>
   *  <li> "User.password" </li>
   * </ul>
   */
  public CreateUserResult createUser(User user, String password, String referral) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Update the user's attributes as indicated by the fields that are set
   * (not-null) in the "user" parameter.
   * If an attribute is being set, the new value will replace the previous
   * value, if any. If the new value is null or the empty string, or zero then
   * it
   * is equivalent to unsetting the value - the stored User will no longer
   * have a value set for that attribute.
   * The UserID field must always be set to identify the correct user.
   * The UserName field can be changed, but it corresponds to the UserID
   * and the UserID must always be set, and the new user name must be unique.
   * @param user
   *   the attributes of the user that are being changed.
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.shardId" </li>
   *  <li> "User.username" " is already taken by another user</li>
   *  <li> "User.email" " is already taken by another user</li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "User.id" </li>
   * </ul>
   */
  public void updateUser(User user) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Registers a new API consumer key for a partner or application.
   * The specific data accepted for the ApiKey may be influenced by the type of
   * key being created.
   * @param apiKey
   * 
   * @throws error.EDAMSystemException <ul>
   *  <li> APIKey.organization: Data required </li>
   *  <li> APIKey.organization: Length of string </li>
   *  <li> APIKey.organization: Bad data format </li>
   *  <li> APIKey.name: Length of string </li>
   *  <li> APIKey.developerName: Length of string </li>
   *  <li> APIKey.url: Length of string </li>
   * </ul>
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> ApiKey.organization: Unique constraint failed </li>
   * </ul>
   */
  public ApiKey createApiKey(ApiKey apiKey) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMUserException, org.apache.thrift.TException;

  /**
   * Method to modify API consumer keys
   * @param apiKey
   * 
   * @throws error.EDAMSystemException <ul>
   *  <li> APIKey.organization: Data required </li>
   *  <li> APIKey.organization: Length of string </li>
   *  <li> APIKey.organization: Bad data format </li>
   *  <li> APIKey.name: Length of string </li>
   *  <li> APIKey.developerName: Length of string </li>
   *  <li> APIKey.url: Length of string </li>
   * </ul>
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> ApiKey.organization: Unique constraint failed </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "ApiKey.id" </li>
   * </ul>
   */
  public void updateApiKey(ApiKey apiKey) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Deletes an existing API key.
   * @param apiKey
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "ApiKey.id" </li>
   * </ul>
   */
  public void deleteApiKey(String apiKey) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Fetches an existing entry in the Api Consumer Key database.
   * @param apiKey
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "ApiKey.authToken" </li>
   *  <li> "ApiKey.organization" </li>
   * </ul>
   */
  public ApiKey getApiKey(String apiKey) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets api consumer key information for a specific organization
   * @param organization
   */
  public List<ApiKey> findApiKeysByOrganization(String organization) throws com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Fetches API Consumer keys.
   */
  public List<ApiKey> listApiKeys(boolean activeOnly) throws com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Gets the list of OAuth sessions for a particular user.
   * @param userId
   */
  public List<OAuthSession> getOAuthSessions(int userId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Updates an existing OAuth session.
   * @param oauthSession
   */
  public void updateOAuthSession(OAuthSession oauthSession) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Creates an OAuth session.
   * @param request
   */
  public String createOAuthSession(OAuthSession request) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets an OAuth session by request token.
   * @param requestToken
   */
  public OAuthSession getOAuthSessionByRequestToken(String requestToken) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets an OAuth consumer object by its client key.
   * @param clientKey
   */
  public OAuthConsumer getOAuthConsumer(String clientKey) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets a ad by id
   * @param adId
   */
  public AdInternal getAd(int adId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Updates an existing ad
   * @param ad
   */
  public void updateAd(AdInternal ad) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Delete an existing ad by id
   * @param adId
   */
  public void deleteAd(int adId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Creates a new ad.
   * @param ad
   */
  public AdInternal createAd(AdInternal ad) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets a collection of ads.
   */
  public List<AdInternal> getAds() throws com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Give all ads a random score
   */
  public void randomScoreAds() throws com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Deletes an ad filter from a given ad.
   * @param adFilterId
   * @param adId
   */
  public void deleteAdFilter(int adFilterId, int adId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Creates a new ad filter.
   * @param adFilter
   */
  public AdFilter createAdFilter(AdFilter adFilter) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets an advertiser by id
   * @param advertiserId
   */
  public Advertiser getAdvertiser(int advertiserId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets a list of advertisers
   * @param activeOnly
   */
  public List<Advertiser> getAdvertisers(boolean activeOnly) throws com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Creates an advertiser
   * @param advertiser
   */
  public Advertiser createAdvertiser(Advertiser advertiser) throws com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Updates an advertiser
   * @param advertiser
   */
  public void updateAdvertiser(Advertiser advertiser) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Deletes an advertiser
   * @param advertiserId
   */
  public void deleteAdvertiser(int advertiserId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * This is one of a family of void calls (requested, made, failed) that all identify a payment by
   * the pair of int userId and String orderNumber. The outcome reaches the caller only through the
   * declared exceptions. EDAMNotFoundException is declared, so code that sends these calls must
   * handle it as well as system and transport errors.
   */
  public void recurringPaymentRequested(int userId, String orderNumber) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * This has the same (userId, orderNumber) key and exception set as recurringPaymentRequested and
   * recurringPaymentFailed. Nothing in the signature ties the three together, so any required
   * ordering between them is left to the implementation.
   */
  public void recurringPaymentMade(int userId, String orderNumber) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * This declares the same exceptions as the other recurring-payment calls, with no
   * EDAMUserException. A rejected order number can therefore surface only as a system error, a
   * not-found error or a TException.
   */
  public void recurringPaymentFailed(int userId, String orderNumber) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * amountPaid is text, as in extendedPaymentMade, and paymentMethod is a free-form String with no
   * enum to limit its values. An empty string or null in either is not excluded by the signature.
   * The void return means success is known only from the absence of an exception.
   */
  public void startPremiumService(int userId, String orderNumber, String paymentMethod, String amountPaid) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * This has the same (userId, orderNumber) key as the recurring-payment calls. Unlike
   * startPremiumService, it carries no payment method or amount.
   */
  public void startPremiumRecurringPayment(int userId, String orderNumber) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * This is the only premium-lifecycle call without an orderNumber, so its parameters alone cannot
   * pick out one order; it is keyed on the user id only.
   */
  public void cancelPremiumService(int userId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * This takes just userId and orderNumber, while extendedPaymentMade also carries the next
   * payment and the amount as Strings. Only the latter passes payment figures, so callers must not
   * expect this call to record an amount.
   */
  public void extendedNextPayment(int userId, String orderNumber) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Both nextPayment and amountPaid are plain Strings, not a long timestamp or a numeric amount,
   * so callers must send whatever text form the implementation parses; this signature fixes no
   * format or currency. Compare createAuthenticationToken, whose expiry is a long in GMT
   * milliseconds since epoch. Only EDAMSystemException, EDAMNotFoundException and TException are
   * declared, so there is no checked user-error type for reporting badly formatted input.
   */
  public void extendedPaymentMade(int userId, String orderNumber, String nextPayment, String amountPaid) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Set the password for the given user account.
   * @param userId
   *   The id of the account
   * @param newPassword
   *   The new password to use for the account
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.password" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "User.id" </li>
   * </ul>
   */
  public void setPassword(int userId, String newPassword) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Get a user by its id
   * @param id
   *   The id of the user to get
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.id" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "User.id" </li>
   * </ul>
   */
  public User getUserByID(int id) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Get a user by its username
   * @param username
   *   The username of the user to get
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.username" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "User.username" </li>
   * </ul>
   */
  public User getUserByName(String username) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Get a user by its email address
   * @param email
   *   The email address of the user to get
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.email" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "User.email" </li>
   * </ul>
   */
  public User getUserByEmail(String email) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Get a user by its incoming email address
   * @param emailAddress
   *   The email address of the user to get
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.emailAddress" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "User.emailAddress" </li>
   * </ul>
   */
  public User getUserByIncomingEmailAddress(String emailAddress) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Finds users that are assigned to a particular shard
   * @param shardId
   *   The shardId to search for
   * @param lastId
   *   The userId of the user that was last returned by the previous call to this method.  1st call specify 0.
   * @param count
   *   The number of users to return
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.shardId" </li>
   * </ul>
   */
  public List<User> findUsersByShard(String shardId, int lastId, int count) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Set the openId for an account
   * @param userId
   * @param openId
   *   The new openid to set for the account, or null to un-set it.
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "AuthenticationToken.userId" </li>
   *  <li> "User.openId" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "AuthenticationToken.userId" </li>
   * </ul>
   */
  public void attachOpenID(int userId, String openId) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Remove an openId from an account
   * @param userId
   * @param openId
   * 
   * @throws error.EDAMSystemException <ul>
   *  <li> "User.openId" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException
   * @return
   *   True if openId was removed, false if openId was not found
   */
  public boolean detachOpenID(int userId, String openId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets a collection of all open id's associated with a user.
   * @param userId
   */
  public List<String> listOpenIDs(int userId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Get a user by its openId
   * @param openId
   *   The openId of the user to get
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "User.openId" </li>
   * </ul>
   */
  public User getUserByOpenID(String openId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Get a user for a specified Order Number for a Partner
   * @param orderNumber
   *   Order number
   * @param partnerName
   *   Partner's name
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "User.orderNumber" </li>
   * </ul>
   */
  public User getUserByOrderNumber(String orderNumber, String partnerName) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Get a user by its Twitter ID
   * @param twitterId
   *   The Twitter ID of the user to get
   */
  public User getUserByTwitterId(String twitterId) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Lease a user who has finished their order, but is not yet activated.
   * @param duration
   *   How long to lease the user for
   * 
   * @throws error.EDAMNotFoundException
   *   If no users to activate
   */
  public User leaseUserWithOutstandingOrder(long duration) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Update a user's lease for pending activation.
   * @param userId
   *   The userId we are updating
   * @param expiration
   *   The new expiration time
   */
  public void updateUserLeaseOrder(int userId, long expiration) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Create a new authentication token
   * @param userId
   * @param expires
   *   The expiration date in GMT ms since epoch
   * @param requestedPermissions
   * 
   * @throws error.EDAMSystemException <ul>
   *  <li> "AuthenticationToken.permissions" </li>
   * </ul>
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "AuthenticationToken.expires" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException
   */
  public String createAuthenticationToken(int userId, long expires, List<AuthenticationPermission> requestedPermissions) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Revoke an authentication token early
   * @param token
   * 
   * @throws error.EDAMSystemException
   * @throws error.EDAMNotFoundException
   */
  public void revokeAuthenticationToken(String token) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Get the full shard list for the system.
   */
  public List<String> getShardIds() throws com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Accepts accounting line items from an application
   * @param accountingDetails
   */
  public void createAccountingDetails(List<AccountingDetail> accountingDetails) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Accepts accounting line item updates from an application
   * @param accountingDetailUpdates
   */
  public void updateAccountingDetails(List<AccountingDetail> accountingDetailUpdates) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Returns accounting details for a particular user.
   * @param userId
   */
  public List<AccountingDetail> listAccountingDetails(int userId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Returns the details for a particular partner and order
   * @param partner
   * @param externalOrderNumber
   */
  public List<AccountingDetail> listAccountingDetailsByOrder(String partner, String externalOrderNumber) throws com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Creates a new gift purchase.
   * @param gift
   * 
   * @throws error.EDAMSystemException
   * @throws error.EDAMNotFoundException
   */
  public void createGiftPurchase(Gift gift) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Get a specific gift by key
   * @param giftKey
   * 
   * @throws error.EDAMSystemException
   * @throws error.EDAMNotFoundException
   *   if gift is not found
   */
  public Gift getGift(String giftKey) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets a list of gifts
   * @param fromEmail
   * @param toEmail
   */
  public List<Gift> listGifts(String fromEmail, String toEmail) throws com.evernote.edam.error.EDAMSystemException, org.apache.thrift.TException;

  /**
   * Get gifts purchased by a user.
   * @param userId
   * @throws error.EDAMSystemException
   * @throws error.EDAMNotFoundException
   */
  public List<Gift> listPurchasedGifts(int userId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Update an existing gift
   * @param gift
   * @throws error.EDAMSystemException
   * @throws error.EDAMNotFoundException
   */
  public void updateGift(Gift gift) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Updates the accounting info for a user account
   * @param userId
   * @param accounting
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.id" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException
   */
  public void updateAccounting(int userId, Accounting accounting) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Sets the accounting SKU ID and Commerce Service SKU ID for the designated user.
   * @param userId
   * @param skuId
   * @param commerceSkuId
   * 
   * @throws error.EDAMSystemException
   * @throws error.EDAMNotFoundException
   */
  public void updateAccountingSKUAndCommerce(int userId, String skuId, String commerceSkuId) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Checks whether an email may be sent.
   * @param sendUserId
   *   The UserId of the email sender that would be sending an email.
   * @param recipientUserId
   *   The UserId of the recipient
   * @return
   *   True if the email should be sent.
   */
  public boolean confirmSendEmail(int sendUserId, int recipientUserId) throws com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Gets a user's stored password hash
   * @param userId
   *   The potential user for the password check.
   * 
   * @throws error.EDAMUserException <ul>
   *  <li> "User.id" </li>
   * </ul>
   * 
   * @throws error.EDAMNotFoundException <ul>
   *  <li> "User.id" </li>
   * </ul>
   */
  public String getPasswordHash(int userId) throws com.evernote.edam.error.EDAMUserException, com.evernote.edam.error.EDAMSystemException, com.evernote.edam.error.EDAMNotFoundException, org.apache.thrift.TException;

  /**
   * Create a new note in the user's account without applying the upload quota.
   * @param authenticationToken
   * @param note
   * The note to create.
   * @throws com.evernote.edam.error.EDAMUserException If the note data is invalid or the requester lacks permission<br/>
   * @throws com.evernote.edam.error.EDAMNotFoundException "Notebook.Guid" - notebook GUID is invalid
   * @throws com.evernote.edam.error.EDAMSystemException When note creation fails in the backend<br/>
   */
  com.evernote.edam.type.Note createNoteWithoutQuota(java.lang.String authenticationToken,com.evernote.edam.type.Note note) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Gets the thumbnail bitmap image for the indicated note.
   * @param noteGuid the guid of the note to get the thumbnail for
   * @returns the bytes of the thumbnail
   */
  byte[] getNoteThumbnail(java.lang.String noteGuid) throws com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Sets the thumbnail bitmap image for the indicated note.
   * @param noteGuid the guid of the note to set the thumbnail for
   * @param thumbnailImage the image to set as a thumbnail
   */
  void setNoteThumbnail(java.lang.String noteGuid,byte[] thumbnailImage) throws com.evernote.edam.error.EDAMSystemException,org.apache.thrift.TException;

  /**
   * Gets a sponsor by its id
   * @param sponsorId
   */
  Sponsor getSponsorById(int sponsorId) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Gets a sponsor by its uri
   * @param uri
   */
  Sponsor getSponsorByUri(java.lang.String uri) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Updates an existing Sponsor
   * @param sponsor
   */
  Sponsor updateSponsor(Sponsor sponsor) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Creates a new Sponsor with the designated user
   * @param userId
   * @param sponsor
   */
  Sponsor createSponsor(int userId, Sponsor sponsor) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * The only parameter is the SponsorImage, so any link to a sponsor must come from fields inside
   * that object. The void return gives no updated copy back, so a caller that needs the stored
   * state has to read it again with getSponsorImage or getSponsorImageByUri.
   */
  void updateSponsorImage(SponsorImage sponsorImage) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * This looks the image up by int sponsor id, while getSponsorImageByUri uses the sponsor's uri.
   * EDAMNotFoundException is declared here, but hasSponsorImage declares only TException. A caller
   * holding a uri can therefore test for an image first instead of catching not-found.
   */
  SponsorImage getSponsorImage(int sponsorId) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * This is the uri-keyed counterpart of getSponsorImage and declares the same exceptions. The uri
   * has the same String form accepted by getSponsorByUri and hasSponsorImage.
   */
  SponsorImage getSponsorImageByUri(java.lang.String uri) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Gets the sponsor owner
   * @param sponsorId
   */
  SponsorMember getSponsorOwner(int sponsorId) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Gets a sponsor member object by user id and sponsor id
   * @param userId
   * @param sponsorId
   */
  SponsorMember getSponsorMemberByUserIdAndSponsorId(int userId, int sponsorId) throws com.evernote.edam.error.EDAMNotFoundException,com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,org.apache.thrift.TException;

  /**
   * Gets the active sponsor membership of a user
   * @param userId
   */
  SponsorMember getActiveSponsorMemberByUserId(int userId) throws com.evernote.edam.error.EDAMNotFoundException,com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,org.apache.thrift.TException;

  /**
   * Gets the roster of current sponsor members
   * @param sponsorId
   * @param offset
   * @param maxResults
   * @param statuses
   * @param roles
   * @param query
   */
  SponsorResult listSponsorMembers(int sponsorId, short offset, short maxResults, java.util.Set<SponsorUserStatus> statuses, java.util.Set<SponsorRole> roles, java.lang.String query) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Gets the roster of current sponsor members by a list of user ids
   * @param sponsorId
   * @param offset
   * @param maxResults
   * @param statuses
   * @param userIds
   */
  SponsorResult listSponsorMembersByUserIds(int sponsorId, short offset, short maxResults, java.util.Set<SponsorUserStatus> statuses, java.util.List<java.lang.Integer> userIds) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Gets a status for a user on a sponsor's roster
   * @param sponsorId
   * @param userId
   */
  SponsorUserStatus getSponsorUserStatus(int sponsorId, int userId) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Adds a user to the sponsor members list
   * @param sponsorId
   * @param userId
   */
  SponsorMember addSponsorMember(int sponsorId, int userId) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Removes a user from the sponsor members list
   * @param sponsorId
   * @param userId
   */
  SponsorMember removeSponsorMember(int sponsorId, int userId) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Sets the users role as a team member
   * @param sponsorId
   * @param userId
   * @param sponsorRole
   */
  SponsorMember setSponsorRole(int sponsorId, int userId, SponsorRole sponsorRole) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Sets the users status as a team member
   * @param sponsorId
   * @param userId
   * @param sponsorUserStatus
   */
  SponsorMember setSponsorStatus(int sponsorId, int userId, SponsorUserStatus sponsorUserStatus) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Returns the active user count for the designated sponsor.
   * @param sponsorId
   */
  int getSponsorUserActiveCount(int sponsorId) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Returns the total pending user count for the designated sponsor
   * @param sponsorId
   */
  int getSponsorUserPendingCount(int sponsorId) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Updates the accounting for a particular sponsor member
   * @param sponsorMember
   * The sponsor member and its accounting information, which will be updated.
   */
  SponsorMember updateSponsorMemberAccounting(SponsorMember sponsorMember) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Queries for a user by its referral proof
   * @param referralProof
   */
  User getUserByReferralProof(java.lang.String referralProof) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Attempts to lease a resource from the given resource guids for processing.
   * @param resourceGuids
   *   The collection of resource guids the caller would like to process
   * @param tryCount
   *   The number of times this resource guid has been sent in for processing
   */
  LocalizedResource leaseLocalizedResourceForRecognition(java.util.List<java.lang.String> resourceGuids, int tryCount) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Submits the recognition index from processing the resource
   * @param resourceGuid
   * @param indexGzip
   *   The recognition index to submit
   */
  void submitRecognitionIndex(java.lang.String resourceGuid,byte[] indexGzip) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Submits the alternate data from processing the resource
   * @param resourceGuid
   * @param dataGzip
   *   The alternate data to submit
   */
  void submitResourceAlternateData(java.lang.String resourceGuid,byte[] dataGzip) throws com.evernote.edam.error.EDAMUserException,com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Find support actions against a specific admin user.
   * @param adminUserId
   * @param offset
   * @param limit
   */
  List<SupportAction> findSupportActionsByAdminUser(int adminUserId, int offset, int limit) throws com.evernote.edam.error.EDAMSystemException,org.apache.thrift.TException;

  /**
   * Find support actions against a specific target user.
   * @param targetUserId
   * @param offset
   * @param limit
   */
  List<SupportAction> findSupportActionsByTargetUser(int targetUserId, int offset, int limit) throws com.evernote.edam.error.EDAMSystemException,org.apache.thrift.TException;

  /**
   * Create a new support action record.
   * @param action
   */
  SupportAction createSupportAction(SupportAction action) throws com.evernote.edam.error.EDAMSystemException,org.apache.thrift.TException;

  /**
   * Queues up a task to be run later.
   * @param userId
   * @param taskType
   * @param scheduledAt
   */
  void scheduleUserTask(int userId, UserTaskType taskType, long scheduledAt) throws com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Start this server running
   */
  void start() throws org.apache.thrift.TException;

  /**
   * Stops this server running
   */
  void stop() throws org.apache.thrift.TException;

  /**
   * Returns the account audit state of the user as a string.
   * @param userId
   */
  java.lang.String auditUserAccount(int userId) throws com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Whether or not a sponsor has a sponsor image
   * @param uri
   */
  boolean hasSponsorImage(java.lang.String uri) throws org.apache.thrift.TException;

  /**
   * Gets shared notebook by share key.
   * @param shareKey
   * @throws com.evernote.edam.error.EDAMNotFoundException <ul>
   *   <li>"shareKey" - share key not found.</li>.
   * </ul>
   * @throws com.evernote.edam.error.EDAMSystemException <ul>
   *   If an unexpected error occurs, this will be thrown.<br>
   * </ul>
   */
  SharedNotebook getSharedNotebook(java.lang.String shareKey) throws com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,org.apache.thrift.TException;

  /**
   * Verifies user via share key and assigns user to the notebook.
   * @param userId User Id to assign to the notebook
   * @param shareKey Share key to verify
   */
  SharedNotebook assignUserToShare(long userId,java.lang.String shareKey) throws com.evernote.edam.error.EDAMSystemException,com.evernote.edam.error.EDAMNotFoundException,com.evernote.edam.error.EDAMUserException,org.apache.thrift.TException;

}
