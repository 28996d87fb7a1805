package net.briteno.ane.bxsdk.functions;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;
import com.fennelia.sdk.FenneLiaSDK;
import com.fennelia.sdk.YHPayParams;
import com.fennelia.sdk.plugin.FenneLiaPay;

/**
 * Expects 13 arguments in this order: buyNum, coinNum, extension, price, productId, productName,
 * productDesc, roleId, roleLevel, roleName, serverId, serverName, vip. Indexes 0, 1, 3 and 8 are
 * ints. If any read fails, no payment starts and the error is sent as a trace event.
 */
public class PayFunction implements FREFunction{
	
	@Override
	public FREObject call(final FREContext context, FREObject[] argv) {
		context.dispatchStatusEventAsync("支付开始！", "trace");
		try
		{
			// 支付参数
			final int buyNum=argv[0].getAsInt();
			final int coinNum=argv[1].getAsInt();
			final String extension=argv[2].getAsString();
			final int price=argv[3].getAsInt();
			final String productId=argv[4].getAsString();
			final String productName=argv[5].getAsString();
			final String productDesc=argv[6].getAsString();
			final String roleId=argv[7].getAsString();
			final int roleLevel=argv[8].getAsInt();
			final String roleName=argv[9].getAsString();
			final String serverId=argv[10].getAsString();
			final String serverName=argv[11].getAsString();
			final String vip=argv[12].getAsString();
			

			// Values are copied out of argv before this point because FREObjects are valid only
			// during call(). The outcome arrives later through the InitFunction listener as
			// PAY_SUCCESS or PAY_FAIL.
			FenneLiaSDK.getInstance().runOnMainThread(new Runnable() {
	            @Override
	            public void run() {
	        		final YHPayParams params = new YHPayParams();
	        		try{
			        	  params.setBuyNum(buyNum); 			// 购买数量
			        	  params.setCoinNum(coinNum); 		// 玩家买币数量
			        	  params.setExtension(extension); // CP扩展参数
			        	  params.setPrice(price); 		// 商品价格
			        	  params.setProductId(productId); // 商品ID
			        	  params.setProductName(productName); // 商品名称
			        	  params.setProductDesc(productDesc); // 商品描述
			        	  params.setRoleId(roleId); // 角色ID
			        	  params.setRoleLevel(roleLevel); 		// 角色等级
			        	  params.setRoleName(roleName); 	// 角色名称
			        	  params.setServerId(serverId); 	// 服务器ID
			        	  params.setServerName(serverName); // 服务器名称
			        	  params.setVip(vip); 			// 玩家VIP
			        	  
	        		}
	        		catch(Exception e)
	        		{
	        			 context.dispatchStatusEventAsync("支付参数类型错误！"+e.toString(), "trace");
	        		}
	        		FenneLiaPay.getInstance().pay(params);
	            }
	          });
			
			
		}
		catch(Exception e)
		{
			context.dispatchStatusEventAsync("支付参数类型错误！"+e.toString(), "trace");
		}
		return null;
	}

}
