/*
 * Builds a role-data record from ten ActionScript arguments and submits it to the FenneLiaUser
 * singleton from an AIR native extension call. Failures are reported back as "trace" status events
 * instead of being thrown.
 */
package net.briteno.ane.bxsdk.functions;

import android.content.SharedPreferences;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fennelia.sdk.UserExtraData;
import com.fennelia.sdk.plugin.FenneLiaUser;

/**
 * 
 * 提交游戏角色的相关信息给SDK
 * 参数依次为：type, serverID, ServerName, RoleID, RoleName, RoleLevel, moneynum, RoleGameName, Others, GameName
 */
public class SendExtraDataFunction implements FREFunction {

    private SharedPreferences preferences;

    @Override
    public FREObject call( FREContext context, FREObject[] args )
    {
        // Sent before any argument is read, so it reaches ActionScript even when parsing then
        // fails.
        context.dispatchStatusEventAsync("设置用户信息", "trace");

        try
        {
            int type = args[0].getAsInt();
            UserExtraData data = new UserExtraData();

            // Every branch stores the type unchanged: 3 becomes 3, and 7 passes through the
            // default as 7.
            switch (type
            ) {
                case 1:
                    data.setDataType(1);
                    break;
                case 2:
                    data.setDataType(2);
                    break;
                case 3:
                    data.setDataType(3);
                    break;
                case 4:
                    data.setDataType(4);
                    break;
                case 5:
                    data.setDataType(5);
                    break;
                default:
                    data.setDataType(type);
                    break;
            }

            // Arguments 1 to 9 are read in order, so a caller must pass all ten.
            data.setServerID( args[ 1 ].getAsInt() );
            data.setServerName( args[ 2 ].getAsString() );
            data.setRoleID( args[ 3 ].getAsString() );
            data.setRoleName( args[ 4 ].getAsString() );
            data.setRoleLevel( args[ 5 ].getAsString() );
            data.setMoneyNum( args[ 6 ].getAsInt() );
            data.setRoleGameName( args[ 7 ].getAsString() );
            data.setOthers(args[8].getAsString());
            data.setGameName(args[9].getAsString());
            // Reached only if every conversion succeeded, so a bad argument means nothing is
            // submitted.
            FenneLiaUser.getInstance().submitExtraData( data );
        }
        catch ( Exception e )
        {
            // Catches conversion errors and too-short argument arrays alike.
            context.dispatchStatusEventAsync( "设置用户区服信息API错误："+ e.toString(), "trace" );
        }

        // ActionScript receives no return value.
        return null;
    }
}
