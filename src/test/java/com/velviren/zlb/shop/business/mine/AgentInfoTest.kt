/*
 * Signs in as an agent account and waits until the agent page shows its level, region and fixed
 * benefits text.
 */
package com.velviren.zlb.shop.business.mine

import org.junit.Test
import org.robolectric.Robolectric
import testkit.MallTest

class AgentInfoTest : MallTest() {

    @Test
    fun anAgentSeesTheirRegionAndBenefits() {
        login("13800000003")
        val agent = Robolectric.buildActivity(AgentInfoActivity::class.java).setup().get()
        waitFor {
            texts(agent).containsAll(listOf("城市代理", "浙江省杭州市西湖区", "1.区域内商家交易额提成1%\n2.区域内新用户注册奖励助农券\n"))
        }
    }
}
