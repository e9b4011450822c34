/*
 * Finds, creates and selects a preferred APN in the telephony carriers provider, using the name
 * stored in the default_ait_apn resource. setupApn is the entry point. It looks for a current row
 * with that name through selectCurrentApn, which stores the row id in the static selectedApnId. If
 * none exists, it inserts one with insertApn, whose MCC/MNC come from the subscriber id, and then
 * points preferapn at the chosen id with setPreferredApn. The static apn, user, password and
 * ppppwd fields are shared state written by insertApn and loadCtnetCredentials, and no method here
 * is synchronized. Provider failures are mostly swallowed and turned into default results such as
 * -1, "" or false.
 */
package com.dalvebex.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.Uri;
import android.text.TextUtils;

import com.albetor.android.R;

public final class ApnUtils
{
	/**
	 * Written only when selectCurrentApn or selectPreferApnByName finds a matching row, and never
	 * reset. setupApn reads it right after selectCurrentApn has returned true, so it holds that
	 * call's id.
	 */
	private static int selectedApnId = -1;

	private static String logTag = "ApnUtils";

	/**
	 * Initial credential values. loadCtnetCredentials sets user and password to "" before
	 * scanning, so after its first run they hold only what it copied from a matching row.
	 */
	private static String user = "ctnet@mycdma.cn";
	private static String password = "vnet.mobi";
	/**
	 * Filled only by loadCtnetCredentials; insertApn writes it into the new row only when it is
	 * non-empty.
	 */
	private static String ppppwd = "";
	/**
	 * The apn column value for the next inserted row. If the MNC matches no branch in insertApn,
	 * the row gets whatever value this field kept from an earlier call, which starts as "".
	 */
	private static String apn = "";

	public static final Uri carriersUri = Uri.parse("content://telephony/carriers");
	/**
	 * Querying this URI returns the preferred carrier row, and updating it with an apn_id value
	 * changes which row is preferred.
	 */
	public static final Uri preferApnUri = Uri.parse("content://telephony/carriers/preferapn");

	/**
	 * Returns the apn column of the preferred APN, or "" when there is no row, the column is null,
	 * or the provider throws.
	 */
	public static String getApnName(Context c)
	{
		Cursor cursor = null;
		String apnName = "";
		try
		{
			ContentResolver cr = c.getContentResolver();
			cursor = cr.query(preferApnUri, null, null, null, null);
			// Each row overwrites apnName, so if several rows come back the last one wins.
			while (cursor != null && cursor.moveToNext())
			{
				apnName = cursor.getString(cursor.getColumnIndex("apn"));
			}
			// Turns a null from getString into "" so callers never receive null.
			if (TextUtils.isEmpty(apnName))
				apnName = "";
		} 
		catch (Exception e)
		{
		} 
		finally
		{
			if (cursor != null)
			{
				try
				{
					cursor.close();
				} 
				catch (Exception e)
				{
				}
			}
		}

		return apnName;
	}

	/**
	 * Returns the preferred APN's _id parsed as an int, or -1 when there is no row or the id is
	 * empty. A non-numeric id makes parseInt throw, which the catch below also turns into -1.
	 */
	public static int getPreferApnId(Context c)
	{
		int id = -1;
		Cursor cursor = null;
		try
		{
			ContentResolver cr = c.getContentResolver();
			cursor = cr.query(preferApnUri, null, null, null, null);
			String strId = "";
			while (cursor != null && cursor.moveToNext())
			{
				strId = cursor.getString(cursor.getColumnIndex("_id"));
			}
			if (!TextUtils.isEmpty(strId))
				id = Integer.parseInt(strId);
		} 
		catch (Exception e)
		{
		} 
		finally
		{
			if (cursor != null)
			{
				try
				{
					cursor.close();
				} 
				catch (Exception e)
				{
				}
			}
		}

		return id;
	}

	/**
	 * Inserts a carrier row with type "default" and returns its _id, or -1 if the insert returns
	 * null or throws. The name column gets the apn parameter. The apn column is chosen from the
	 * MNC, and for MNC "03" the user and password parameters are replaced by values read from an
	 * existing row.
	 */
	private static int insertApn(Context context, String apn, String user, String password, String mProxy,
			String mPort)
	{
		int id = -1;
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("name", apn);
		String mcc = getMcc(context);
		String mnc = getMnc(context);
		values.put("mcc", mcc);
		values.put("mnc", mnc);
		// The numeric column joins the two codes, so mcc "123" and mnc "45" give "12345". An
		// absent subscriber id gives "" for both.
		values.put("numeric", mcc + mnc);

		if (mnc.equals("02") || mnc.equals("00"))
		{
			ApnUtils.apn = "cmnet";
		} else if (mnc.equals("01"))
		{
			ApnUtils.apn = "3gnet";
		} else if (mnc.equals("03"))
		{
			// loadCtnetCredentials overwrites ApnUtils.apn while it scans, so the fixed value must
			// be assigned after this call to take effect.
			loadCtnetCredentials(context, apn);
			ApnUtils.apn = "ctnet";
			// These fields were set to "" by loadCtnetCredentials, so if no row matched, the
			// inserted row gets empty user and password.
			user = ApnUtils.user;
			password = ApnUtils.password;
			if (!TextUtils.isEmpty(ppppwd)){
				values.put("ppppwd", ppppwd);
			}
				
		}

		values.put("apn", ApnUtils.apn);
		values.put("user", user);
		values.put("password", password);
		values.put("proxy", mProxy);
		values.put("port", mPort);
		values.put("type", "default");
		Cursor mCursor = null;
		try
		{
			Uri newRow = resolver.insert(carriersUri, values);

			if (newRow != null)
			{
				// The insert result is a row URI, and the row is queried again because the new _id
				// is only available from that row.
				mCursor = resolver.query(newRow, null, null, null, null);
				int idIndex = mCursor.getColumnIndex("_id");
				mCursor.moveToFirst();
				// The id is read as a short, after moving to the single row returned for the row
				// URI.
				id = mCursor.getShort(idIndex);
			}
		} 
		catch (SQLException e)
		{
			// insert error
		} 
		catch (Exception e)
		{

		} 
		finally
		{
			if (mCursor != null)
			{
				try
				{
					mCursor.close();
				} 
				catch (Exception e)
				{
				}
			}
		}

		return id;
	}

	/**
	 * Scans rows with current = 1 and copies apn, user, password and ppppwd from each row it
	 * accepts, so the last accepted row wins. A row is accepted when its name equals the fixed
	 * display name in the condition, or when its lower-cased apn is "ctnet" and its name differs
	 * from apnName.
	 */
	private static void loadCtnetCredentials(Context context, String apnName)
	{
		Cursor cursor = null;
		try
		{
			ContentResolver cr = context.getContentResolver();
			cursor = cr.query(carriersUri, null, "current = 1", null, null);
			// Cleared first so that, when no row is accepted, callers see empty values rather than
			// values from an earlier call.
			user = "";
			password = "";
			ppppwd = "";
			while (cursor != null && cursor.moveToNext())
			{
				ApnUtils.apn = cursor.getString(cursor.getColumnIndex("apn"));
				String name = cursor.getString(cursor.getColumnIndex("name"));
				// Only apn is lower-cased. The name comparisons stay case-sensitive, and a null
				// name throws into the outer catch, which ends the scan.
				ApnUtils.apn = ApnUtils.apn.toLowerCase();
				if ((!ApnUtils.apn.equals("ctnet") || name.equals(apnName))
						&& !name.equals("中国电信互联网设置CTNET"))
					continue;

				try
				{
					// The apn is read again here, so an accepted row leaves it in its original
					// case.
					ApnUtils.apn = cursor.getString(cursor.getColumnIndex("apn"));
					user = cursor.getString(cursor.getColumnIndex("user"));
					password = cursor.getString(cursor.getColumnIndex("password"));
					ppppwd = cursor.getString(cursor.getColumnIndex("ppppwd"));
				} 
				catch (IllegalStateException e)
				{
					Logger.log("ApnUtils", "Get Apn Info Fail!");
					// Stops at the first row whose columns cannot be read, keeping whatever
					// earlier rows supplied.
					break;
				}
			}

		} 
		catch (Exception ex)
		{
			// ignore.
		} 
		finally
		{
			if (cursor != null)
			{
				try
				{
					cursor.close();
				} 
				catch (Exception e)
				{
				}
			}
		}

	}

	/**
	 * Deletes every carrier row whose name (index 3) equals the default_ait_apn resource, reading
	 * indexes 0 and 3 in the order written in the projection string. It returns false only when
	 * deleteApnById reports failure. It returns true once the scan finishes, and also when any
	 * exception occurs.
	 */
	public static boolean isApnMissing(Context context)
	{
		Cursor c = null;
		String selections[] = { "_id,apn,type,name" };
		try
		{
			ContentResolver resolver = context.getContentResolver();
			c = resolver.query(carriersUri, selections, null, null, null);

			String id = "";
			String currApn = "";

			while ((c != null) && (c.moveToNext()))
			{
				id = c.getString(0);
				currApn = c.getString(3);
				if (context.getResources().getString(R.string.default_ait_apn).equals(currApn))
				{
					if (!deleteApnById(context, id))
					{
						if (c != null)
						{
							c.close();
						}
						// The return still runs the finally block below, which closes the cursor
						// again inside its own try.
						return false;
					}
				}
			}
		} 
		catch (Exception ex)
		{
			return true;
		} 
		finally
		{
			if (c != null)
			{
				try
				{
					c.close();
				} 
				catch (Exception e)
				{
					// ignore.
				}
			}
		}

		return true;
	}

	/**
	 * Deletes by _id and treats any count other than -1 as success, so deleting zero rows also
	 * returns true. Exceptions are logged and give false.
	 */
	private static boolean deleteApnById(Context context, String id)
	{
		boolean result = false;
		try
		{
			ContentResolver resolver = context.getContentResolver();
			int effectCount = resolver.delete(Uri.parse("content://telephony/carriers"), "_id = " + id, null);
			result = effectCount != -1;
		} 
		catch (Exception ex)
		{
			Logger.log(logTag, "DeleteApn---" + ex.getMessage());
		}

		return result;
	}

	/**
	 * When no current row has the default name, the user, password, proxy and port arguments go
	 * into a new row, which is then made preferred. If insertApn returns -1, that -1 is passed on
	 * to setPreferredApn. Otherwise the method returns true at once if the preferred APN already
	 * carries the name, and if not it prefers the id that selectCurrentApn stored.
	 */
	public static boolean setupApn(Context context, String user, String password, String proxy, String port)
	{
		boolean result = false;

		if (!selectCurrentApn(context, context.getResources().getString(R.string.default_ait_apn)))
		{
			String apn = context.getResources().getString(R.string.default_ait_apn);
			int id = insertApn(context, apn, user, password, proxy, port);
			result = setPreferredApn(context, id);
		} else
		{
			if (selectPreferApnByName(context, context.getResources().getString(R.string.default_ait_apn)))
			{
				return true;
			}
			// selectPreferApnByName failed here, so selectedApnId still holds the id from
			// selectCurrentApn.
			result = setPreferredApn(context, selectedApnId);
		}

		return result;
	}

	/**
	 * Points preferapn at the given row id and returns whether reading it back finds that id.
	 * Provider errors are logged and give false.
	 */
	public static boolean setPreferredApn(Context c, int id)
	{
		boolean mIsSucess = false;
		ContentResolver resolver = c.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("apn_id", id);
		Cursor mCursor = null;
		try
		{
			resolver.update(preferApnUri, values, null, null);
			// Success means the preferred APN query returned a row with this _id.
			mCursor = resolver.query(preferApnUri, new String[] { "name", "apn" }, "_id=" + id, null, null);
			mIsSucess = mCursor != null && mCursor.getCount() > 0;
		} 
		catch (SQLException e)
		{
			Logger.log(logTag, e.getMessage());
		} 
		catch (Exception e)
		{
			Logger.log(logTag, e.getMessage());
		} finally
		{
			if (mCursor != null)
			{
				try
				{
					mCursor.close();
				} 
				catch (Exception e)
				{
				}
			}
		}

		return mIsSucess;
	}

	/**
	 * Returns true for the first row with current = 1 whose name equals apnName and stores that
	 * row's _id in selectedApnId. The finally block still closes the cursor after the early
	 * return. A null name column throws into the catch and gives false.
	 */
	public static boolean selectCurrentApn(Context context, String apnName)
	{
		Cursor cursor = null;

		try
		{
			ContentResolver resolver = context.getContentResolver();
			cursor = resolver.query(carriersUri, null, "current = 1", null, null);
			while (cursor != null && cursor.moveToNext())
			{
				if (cursor.getString(cursor.getColumnIndex("name")).equals(apnName))
				{
					selectedApnId = cursor.getShort(cursor.getColumnIndex("_id"));
					return true;
				}
			}
		} 
		catch (Exception ex)
		{
			// ignore.
		} finally
		{
			if (cursor != null)
			{
				try
				{
					cursor.close();
				} 
				catch (Exception e)
				{
				}
			}
		}

		return false;
	}

	/**
	 * Same matching as selectCurrentApn, but over the preferapn rows.
	 */
	public static boolean selectPreferApnByName(Context context, String bc)
	{
		Cursor cursor = null;

		try
		{
			ContentResolver resolver = context.getContentResolver();
			cursor = resolver.query(preferApnUri, null, null, null, null);
			while (cursor != null && cursor.moveToNext())
			{
				String apnName = cursor.getString(cursor.getColumnIndex("name"));
				if (apnName.equals(bc))
				{
					selectedApnId = cursor.getShort(cursor.getColumnIndex("_id"));
					return true;
				}

			}

		} 
		catch (Exception ex)
		{
			// ignore.
		} 
		finally
		{
			if (cursor != null)
			{
				try
				{
					cursor.close();
				} 
				catch (Exception e)
				{
				}
			}
		}

		return false;
	}

	/**
	 * Takes the first three characters of the subscriber id, so "1234567890" gives "123". A null,
	 * empty or shorter id gives "".
	 */
	public static String getMcc(Context context)
	{
		String mcc = "";
		String imsi = MobileOS.getSubscriberId2(context);
		if (TextUtils.isEmpty(imsi) || imsi.length() < 3)
		{
			return mcc;
		} else
		{
			mcc = imsi.substring(0, 3);
		}
		return mcc;
	}

	/**
	 * Takes characters 3 and 4 of the subscriber id, so "1234567890" gives "45". Fewer than five
	 * characters gives "". Only two digits are ever returned.
	 */
	public static String getMnc(Context context)
	{
		String mnc = "";
		String imsi = MobileOS.getSubscriberId2(context);
		if (TextUtils.isEmpty(imsi) || imsi.length() < 5)
		{
			return mnc;
		} else
		{
			mnc = imsi.substring(3, 5);
		}
		return mnc;
	}

	/**
	 * Maps the MNC to a fixed display name with the same code groups that insertApn uses, and
	 * returns "" for any other code. The MCC is not checked.
	 */
	public static String getOperatorName(Context context)
	{
		String name = "";
		String mnc = getMnc(context);
		if (mnc.equals("02") || mnc.equals("00"))
		{
			
			name = "中国移动";
		} else if (mnc.equals("01"))
		{
			name = "中国联通";
		} else if (mnc.equals("03"))
		{
			name = "中国电信";
		}

		return name;
	}
}
