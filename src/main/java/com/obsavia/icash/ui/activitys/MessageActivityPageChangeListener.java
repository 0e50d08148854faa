package com.obsavia.icash.ui.activitys;

class MessageActivityPageChangeListener implements android.support.v4.view.ec {
  final MessageActivity activity;

  MessageActivityPageChangeListener(MessageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(int state) {}

  @Override
  public void a(int position, float positionOffset, int positionOffsetPixels) {}

  // Highlights the tab of the selected page.
  @Override
  public void b(int position) {
    // Positions 0 and 1 swap the same two colour values between the tabs and switch the background
    // drawable. Any other position leaves the styling as it was.
    if(position==0) { activity.tvMessageActivity.setTextColor(android.support.v4.content.a.b(activity.getApplicationContext(), 2131558515));
    activity.tvMessageSystem.setTextColor(android.support.v4.content.a.b(activity.getApplicationContext(), 2131558477));
    activity.llMessageBg.setBackgroundResource(2130903257); }
    else if (position==1) {
      activity.tvMessageActivity.setTextColor(android.support.v4.content.a.b(activity.getApplicationContext(), 2131558477));
      activity.tvMessageSystem.setTextColor(android.support.v4.content.a.b(activity.getApplicationContext(), 2131558515));
      activity.llMessageBg.setBackgroundResource(2130903258);

    }
  }
}
