package com.albetor.model;

/**
 * Plain holder for one tab. The defaults are empty strings, zeros and not enabled. Setters store
 * values without checks, so a null title, subtitle or description is kept and returned as null.
 */
public final class TabItem
{
  private int tabId = 0;
  private String title = "";
  private String subtitle = "";
  private String description = "";
  private int sortOrder = 0;
  private int count = 0;
  private boolean enabled = false;

  public final String getTitle()
  {
    return this.title;
  }

  public final void setSortOrder(int paramInt)
  {
    this.sortOrder = paramInt;
  }

  public final void setTitle(String paramString)
  {
    this.title = paramString;
  }

  public final void setEnabled(boolean paramBoolean)
  {
    this.enabled = paramBoolean;
  }

  public final String getSubtitle()
  {
    return this.subtitle;
  }

  public final void setCount(int paramInt)
  {
    this.count = paramInt;
  }

  public final void setSubtitle(String paramString)
  {
    this.subtitle = paramString;
  }

  public final String getDescription()
  {
    return this.description;
  }

  public final void setTabId(int paramInt)
  {
    this.tabId = paramInt;
  }

  public final void setDescription(String paramString)
  {
    this.description = paramString;
  }

  public final int getSortOrder()
  {
    return this.sortOrder;
  }

  public final int getCount()
  {
    return this.count;
  }

  public final int getTabId()
  {
    return this.tabId;
  }

  public final boolean isEnabled()
  {
    return this.enabled;
  }
}
