/*
 * Holds one tab's state: an id, title, subtitle, description, sort order, count and enabled flag,
 * each with a getter and a setter, with defaults of 0, empty strings and false.
 */
package com.albetor.model;

public final class TabItem
{
  /**
   * TabSorter.saveTabOrder passes this id to tabKey, so it must be one of the tab icon resource
   * ids mapped there, or an empty entry is written.
   */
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

  public final void setSortOrder(int sortOrder)
  {
    this.sortOrder = sortOrder;
  }

  public final void setTitle(String title)
  {
    this.title = title;
  }

  public final void setEnabled(boolean enabled)
  {
    this.enabled = enabled;
  }

  public final String getSubtitle()
  {
    return this.subtitle;
  }

  public final void setCount(int count)
  {
    this.count = count;
  }

  public final void setSubtitle(String subtitle)
  {
    this.subtitle = subtitle;
  }

  public final String getDescription()
  {
    return this.description;
  }

  public final void setTabId(int tabId)
  {
    this.tabId = tabId;
  }

  public final void setDescription(String description)
  {
    this.description = description;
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
