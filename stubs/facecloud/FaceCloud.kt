/*
 * Stand-in for the face-verification service's cloud (Aliyun ZIM) as a shop's server sees it: the
 * verdict on each certification. No such service can be reached here. The face SDK's stand-in
 * (com.aliyun.aliyunface.api.ZIMFacade) records here the certifications it answers as verified, and
 * the stand-in backend asks here about a certification, as a real server asks the service.
 */
package facecloud

import java.util.concurrent.ConcurrentHashMap

object FaceCloud {

    private val verified = ConcurrentHashMap.newKeySet<String>()

    fun verified(certifyId: String) {
        verified.add(certifyId)
    }

    fun isVerified(certifyId: String?): Boolean = certifyId != null && certifyId in verified
}
