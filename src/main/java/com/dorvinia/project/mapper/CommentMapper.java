/*
 * Stores comments with the database time as pub_date, and lists them joined to user, car and the
 * car's parking. The inner joins drop any comment whose user, car or parking row is missing.
 */
package com.dorvinia.project.mapper;

import com.dorvinia.project.entity.Comment;

import java.util.List;

import org.apache.ibatis.annotations.Insert;
import org.apache.ibatis.annotations.Select;
import org.springframework.transaction.annotation.Transactional;

public interface CommentMapper {
    /**
     * pub_date comes from NOW(), so any date set on the Comment object is not used.
     */
    @Insert("insert into `comments`(`UserName`,`text`,`CarId`,`UserId`,`pub_date`,`parking_id`) VALUES(#{UserName},#{text},#{CarId},#{UserId},NOW(),#{parking_id})")
    @Transactional
    void save(Comment comment);

    //查询所有
    @Select("SELECT comments.CommentId,comments.text,comments.pub_date,car.CarContent,car.CarNumber,user.UserName FROM `comments` JOIN `user` ON `user`.UserId = `comments`.UserId JOIN `car` ON `car`.CarId = `comments`.CarId  JOIN `parking` ON `car`.parking_id = `parking`.id")
    List<Comment> FindAllComment();
}
