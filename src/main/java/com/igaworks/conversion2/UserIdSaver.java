/*
 * Runnable that records a user id on the manager. It saves the id as the "userId" property, sets
 * the manager's field, and then calls updateUserId with the static context.
 */
package com.igaworks.conversion2;

class UserIdSaver
  implements Runnable
{
  final ConversionManager manager;
  private final String userId;
  
  UserIdSaver(ConversionManager paramConversionManager, String paramString)
  {
    this.manager = paramConversionManager;
    this.userId = paramString;
  }
  
  @Override
  public void run()
  {
    this.manager.saveProperty("userId", this.userId);
    this.manager.userId = this.userId;
    this.manager.updateUserId(ConversionManager.context(), this.userId);
  }
}
